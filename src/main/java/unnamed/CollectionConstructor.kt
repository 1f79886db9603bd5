package unnamed

import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class CollectionConstructor(val kind: Int) : InstanceConstructor {
	override fun construct(): Any = when (kind) {
		4 -> OrderedTreeMap<Any?, Any?>()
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
