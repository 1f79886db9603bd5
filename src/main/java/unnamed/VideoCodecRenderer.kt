/*
 * Playback renderer built from a context, a codec selector, a handler and a listener.
 */
package unnamed

import android.content.Context
import android.os.Handler

class VideoCodecRenderer(val context: Context, val codecSelector: CodecSelector, val handler: Handler, val listener: RendererListener) : PlaybackRenderer
