package unnamed

import com.britao.yousee.R

object Styleables {
	val IMAGE_VIEW: IntArray = R.styleable.AppCompatImageView
}
