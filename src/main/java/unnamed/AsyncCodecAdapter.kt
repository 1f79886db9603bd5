/*
 * Ties a MediaCodec to its callback thread and buffer enqueuer: initialize starts them in a fixed
 * order, and release stops the enqueuer, quits the thread and then releases the codec.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

class AsyncCodecAdapter(val codec: MediaCodec, val callbackThread: HandlerThread, val enqueuer: BufferEnqueuer) {
	fun release() {
		enqueuer.shutdown()
		callbackThread.quit()
		codec.release()
	}

	companion object {
		fun initialize(adapter: AsyncCodecAdapter, mediaFormat: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
			adapter.callbackThread.start()
			// MediaCodec must be configured before it is started, so configure comes before
			// codec.start.
			adapter.codec.configure(mediaFormat, surface, crypto, flags)
			adapter.enqueuer.start()
			adapter.codec.start()
		}
	}
}
