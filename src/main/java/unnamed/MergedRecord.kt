/*
 * Holds four untyped values and maps CompatActionMode instances to platform ActionMode wrappers
 * kept in the third value, which must be a MutableList.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class MergedRecord(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) {
	@Suppress("UNCHECKED_CAST")
	fun wrapActionMode(mode: CompatActionMode): ActionMode {
		// Modes are compared by identity, so one mode always gets the same wrapper and wrapping it
		// twice adds nothing.
		val wrappers = third as MutableList<Any?>
		for (wrapper in wrappers) {
			if (wrapper is WrappedActionMode && wrapper.mode === mode) {
				return wrapper
			}
		}
		val wrapper = WrappedActionMode(mode)
		// New wrappers are only ever appended here, so the list grows by one for each distinct
		// mode.
		wrappers.add(wrapper)
		return wrapper
	}

	/**
	 * Forwards every ActionMode call to the wrapped mode; Kotlin property reads such as mode.menu
	 * call the matching getters.
	 */
	private class WrappedActionMode(val mode: CompatActionMode) : ActionMode() {
		override fun setTitle(title: CharSequence?) = mode.setTitle(title)
		override fun setTitle(resId: Int) = mode.setTitle(resId)
		override fun setSubtitle(subtitle: CharSequence?) = mode.setSubtitle(subtitle)
		override fun setSubtitle(resId: Int) = mode.setSubtitle(resId)
		override fun setCustomView(view: View?) = mode.setCustomView(view)
		override fun invalidate() = mode.invalidate()
		override fun finish() = mode.finish()
		override fun getMenu() = mode.menu
		override fun getTitle() = mode.title
		override fun getSubtitle() = mode.subtitle
		override fun getCustomView() = mode.customView
		override fun getMenuInflater() = mode.menuInflater
	}
}
