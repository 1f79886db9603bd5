/*
 * Pairs a status code with a typeface that may be null.
 */
package unnamed

import android.graphics.Typeface

class FontResult(val status: Int, val typeface: Typeface?)
