/*
 * Writes warning-level messages to the Android log under a tag.
 */
package unnamed

import android.util.Log

object Logs {
	fun warn(tag: String, message: String) {
		Log.w(tag, message)
	}
}
