/*
 * Buffer enqueuer whose start and shutdown do nothing, carrying a typeface and a failure status
 * that start at null and 0.
 */
package unnamed

import android.graphics.Typeface

class KindedHandle(val kind: Int, val target: Any?) : BufferEnqueuer {
	var typeface: Typeface? = null
	var failureStatus: Int = 0

	override fun start() {
	}

	override fun shutdown() {
	}
}
