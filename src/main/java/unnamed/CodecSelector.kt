/*
 * Holds only the Context it was created with.
 */
package unnamed

import android.content.Context

class CodecSelector(val context: Context)
