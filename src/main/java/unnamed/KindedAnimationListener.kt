/*
 * Animator listener that, for kind 2 only, tears down a floating action mode when the animation
 * ends.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class KindedAnimationListener(val kind: Int, val holder: TaggedHolder) : AnimatorListenerAdapter() {
	override fun onAnimationEnd(animation: Animator) {
		if (kind != 2) {
			return
		}
		// holder.secondary must be a CompatDelegate; clearing the animation's listener keeps it
		// from calling back here again.
		val delegate = holder.secondary as CompatDelegate
		delegate.actionModeView.visibility = View.GONE
		delegate.actionModePopup?.dismiss()
		delegate.fadeAnimation?.setListener(null)
		delegate.fadeAnimation = null
		delegate.subDecor.requestApplyInsets()
	}
}
