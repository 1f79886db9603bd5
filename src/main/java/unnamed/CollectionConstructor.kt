/*
 * Gson object constructor that returns a new, empty collection or map, with the type chosen by
 * kind, on each construct call.
 */
package unnamed

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class CollectionConstructor(val kind: Int) : ObjectConstructor<Any?> {
	/**
	 * Kinds 4 to 11 map to the listed types; any other kind, such as 0 or 12, yields an
	 * ArrayDeque.
	 */
	override fun construct(): Any = when (kind) {
		4 -> LinkedTreeMap<Any?, Any?>()
		5 -> LinkedHashMap<Any?, Any?>()
		6 -> TreeMap<Any?, Any?>()
		7 -> ConcurrentHashMap<Any, Any>()
		8 -> ConcurrentSkipListMap<Any, Any>()
		9 -> ArrayList<Any?>()
		10 -> LinkedHashSet<Any?>()
		11 -> TreeSet<Any?>()
		else -> ArrayDeque<Any>()
	}
}
