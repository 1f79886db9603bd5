/*
 * One mutable nullable value shared between collector calls, starting null.
 */
package unnamed

class SharedState {
	var value: Any? = null
}
