/*
 * Loads a drawable by resource id through the Context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ResourceDrawables {
	fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
