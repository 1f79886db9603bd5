/*
 * Renderer holding an untyped decoder factory object.
 */
package unnamed

class StillImageRenderer(val decoderFactory: Any) : PlaybackRenderer
