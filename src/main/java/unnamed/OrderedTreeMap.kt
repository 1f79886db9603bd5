package unnamed

import com.google.gson.internal.LinkedTreeMap

typealias OrderedTreeMap<K, V> = LinkedTreeMap<K, V>
