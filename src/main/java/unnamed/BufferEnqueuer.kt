/*
 * Component started and shut down together with a codec, as AsyncCodecAdapter does.
 */
package unnamed

interface BufferEnqueuer {
	fun start()

	fun shutdown()
}
