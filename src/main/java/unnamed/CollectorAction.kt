/*
 * Suspending block that runs against a given flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun interface CollectorAction {
	suspend fun run(collector: FlowCollector<Any?>)
}
