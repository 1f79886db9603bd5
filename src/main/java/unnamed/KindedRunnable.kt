/*
 * When run with kind 4, stores value as the target's typeface; other kinds change nothing.
 */
package unnamed

import android.graphics.Typeface

class KindedRunnable(val target: KindedHandle, val value: Any?, val kind: Int, val flag: Boolean) : Runnable {
	override fun run() {
		if (kind == 4) {
			target.typeface = value as Typeface?
		}
	}
}
