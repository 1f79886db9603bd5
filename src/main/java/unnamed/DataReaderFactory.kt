/*
 * Supplies a DataReader each time createReader is called.
 */
package unnamed

interface DataReaderFactory {
	fun createReader(): DataReader
}
