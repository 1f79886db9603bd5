/*
 * Bookkeeping keyed by string keys and int request codes: launched keys, callbacks, lifecycle
 * containers and a Bundle of pending results, all of which start empty.
 */
package unnamed

import android.os.Bundle

class ResultRegistry {
	val pendingResults = Bundle()
	val parsedPendingResults = HashMap<String, Any?>()
	val launchedKeys = ArrayList<String>()
	val keyToRequestCode = HashMap<String, Int>()
	val requestCodeToKey = HashMap<Int, String>()
	val keyToCallback = HashMap<String, Any?>()
	val keyToLifecycleContainers = HashMap<String, Any?>()
}
