/*
 * Builds a new, unstarted HandlerThread on each get call: kind 0 gives the prefix CodecCallback:,
 * any other kind CodecQueueing:, so track 2 with kind 0 is named CodecCallback:2.
 */
package unnamed

import android.os.HandlerThread

class ThreadSupplier(val trackType: Int, val kind: Int) {
	fun get(): HandlerThread = HandlerThread((if (kind == 0) "CodecCallback:" else "CodecQueueing:") + trackType)
}
