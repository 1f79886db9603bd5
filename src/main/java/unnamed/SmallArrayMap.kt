package unnamed

typealias SmallArrayMap = android.util.ArrayMap<Any?, Any?>
