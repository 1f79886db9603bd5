/*
 * Enqueuer whose lifetime is its HandlerThread: start starts the thread and shutdown quits it;
 * starting it twice throws IllegalThreadStateException, as with any Thread.
 */
package unnamed

import android.media.MediaCodec
import android.os.HandlerThread

class QueuedBufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread) : BufferEnqueuer {
	override fun start() {
		thread.start()
	}

	override fun shutdown() {
		thread.quit()
	}
}
