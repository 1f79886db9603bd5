/*
 * Maps an int attribute value to a PorterDuff mode; for example 14 gives MULTIPLY, while unlisted
 * values such as 0 return the default, which may be null.
 */
package unnamed

import android.graphics.PorterDuff

object DrawableFixes {
	fun parseTintMode(value: Int, default: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
		3 -> PorterDuff.Mode.SRC_OVER
		5 -> PorterDuff.Mode.SRC_IN
		9 -> PorterDuff.Mode.SRC_ATOP
		14 -> PorterDuff.Mode.MULTIPLY
		15 -> PorterDuff.Mode.SCREEN
		16 -> PorterDuff.Mode.ADD
		else -> default
	}
}
