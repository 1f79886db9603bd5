/*
 * Builds an AsyncCodecAdapter for a given codec configuration.
 */
package unnamed

interface CodecAdapterFactory {
	fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter
}
