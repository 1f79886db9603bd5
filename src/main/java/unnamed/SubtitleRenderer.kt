/*
 * Playback renderer holding a RendererListener output and the Looper it was given.
 */
package unnamed

import android.os.Looper

class SubtitleRenderer(val output: RendererListener, val looper: Looper) : PlaybackRenderer
