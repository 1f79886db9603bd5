/*
 * Pairs an optional tint color list with an optional PorterDuff mode.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff

class TintInfo(val tintList: ColorStateList?, val tintMode: PorterDuff.Mode?)
