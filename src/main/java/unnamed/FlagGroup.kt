/*
 * flagAt returns the key stored at an index of the SparseBooleanArray, not its boolean value.
 */
package unnamed

import android.util.SparseBooleanArray

class FlagGroup(val flags: SparseBooleanArray) {
	fun flagAt(index: Int): Int = flags.keyAt(index)
}
