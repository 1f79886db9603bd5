/*
 * Holds a context, a built flag that starts false, and two optional settings that start null.
 */
package unnamed

import android.content.Context

class AudioSinkBuilder(val context: Context) {
	var built = false
	var processorChain: StyledAttributes? = null
	var capabilitiesProvider: TaggedHolder? = null
}
