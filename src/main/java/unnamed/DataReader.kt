/*
 * Empty interface implemented by readers such as ContextDataReader.
 */
package unnamed

interface DataReader
