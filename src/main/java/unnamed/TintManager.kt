/*
 * Applies a TintInfo to a drawable as a PorterDuff color filter whose color is chosen for the
 * given state array.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

object TintManager {
	fun tintDrawable(drawable: Drawable, tintInfo: TintInfo, state: IntArray) {
		val tintList = tintInfo.tintList
		// When both parts are null, any earlier filter is removed rather than left in place.
		if (tintList == null && tintInfo.tintMode == null) {
			drawable.colorFilter = null
			return
		}
		// A mode without a list tints with transparent.
		val color = tintList?.getColorForState(state, tintList.defaultColor) ?: Color.TRANSPARENT
		// A list with no mode tints in SRC_IN, and a state the list does not cover falls back to
		// its default color.
		drawable.colorFilter = PorterDuffColorFilter(color, tintInfo.tintMode ?: PorterDuff.Mode.SRC_IN)
	}
}
