/*
 * Interface with one method that supplies the DataReader used as an upstream source.
 */
package unnamed

interface UpstreamFactory {
	fun createUpstream(): DataReader
}
