/*
 * Wraps either a TypedArray of styled attributes or an array of audio stages; the read and recycle
 * methods need the TypedArray form and throw NullPointerException on an instance built from
 * stages.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class StyledAttributes {
	var typedArray: TypedArray? = null
	var stages: Array<AudioStage>? = null

	constructor(typedArray: TypedArray) {
		this.typedArray = typedArray
	}

	constructor(stages: Array<AudioStage>) {
		this.stages = stages
	}

	fun getDrawableIfKnown(index: Int): Drawable? {
		// Id 0 means no resource, so null is returned without loading anything.
		val resourceId = typedArray!!.getResourceId(index, 0)
		return if (resourceId != 0) typedArray!!.resources.getDrawable(resourceId, null) else null
	}

	fun getColorStateList(index: Int): ColorStateList? = typedArray!!.getColorStateList(index)

	fun recycle() {
		// After recycling, the TypedArray must not be read again.
		typedArray!!.recycle()
	}

	companion object {
		/**
		 * Passes 0 as the default style resource, so only defStyleAttr can supply defaults.
		 */
		fun obtain(context: Context, set: AttributeSet, attrs: IntArray, defStyleAttr: Int): StyledAttributes =
			StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
	}
}
