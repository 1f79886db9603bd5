/*
 * Playback renderer that keeps the context, codec selector, handler, listener and audio sink given
 * at construction.
 */
package unnamed

import android.content.Context
import android.os.Handler

class AudioCodecRenderer(val context: Context, val codecSelector: CodecSelector, val handler: Handler, val listener: RendererListener, val audioSink: AudioOutputSink) : PlaybackRenderer
