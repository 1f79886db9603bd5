/*
 * Suspending function that combines the previous state and a new value into the next state.
 */
package unnamed

fun interface CollectTransform {
	suspend fun apply(state: Any?, value: Any?): Any?
}
