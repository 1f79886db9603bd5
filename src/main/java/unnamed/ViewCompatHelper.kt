/*
 * Caches one ViewPropertyAnimator per view, and saves styleable attribute data on API levels that
 * provide it.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import java.util.WeakHashMap

object ViewCompatHelper {
	val animatorMap = WeakHashMap<View, ViewPropertyAnimator>()

	/**
	 * The first call for a view stores view.animate(), and later calls return that same animator.
	 */
	fun animate(view: View): ViewPropertyAnimator = animatorMap.getOrPut(view) { view.animate() }

	fun saveAttributeData(view: View, context: Context, attrs: IntArray, set: AttributeSet, typedArray: TypedArray, defStyleAttr: Int) {
		// saveAttributeDataForStyleable exists only from Q onward, so older versions do nothing.
		// defStyleRes is always passed as 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			view.saveAttributeDataForStyleable(context, attrs, set, typedArray, defStyleAttr, 0)
		}
	}
}
