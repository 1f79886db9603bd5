/*
 * Suspending yes-or-no test on a flow value; AbortingCollector stops at the first false.
 */
package unnamed

fun interface CollectPredicate {
	suspend fun test(value: Any?): Boolean
}
