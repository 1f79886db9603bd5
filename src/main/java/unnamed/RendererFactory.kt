/*
 * Creates the array of playback renderers from a handler and separate listeners for video, audio,
 * text and metadata events.
 */
package unnamed

import android.os.Handler

interface RendererFactory {
	fun createRenderers(handler: Handler, videoRendererEventListener: RendererListener, audioRendererEventListener: RendererListener, textRendererOutput: RendererListener, metadataRendererOutput: RendererListener): Array<PlaybackRenderer>
}
