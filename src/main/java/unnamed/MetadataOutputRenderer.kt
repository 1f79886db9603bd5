/*
 * Renderer holding its output listener and the Looper it is tied to.
 */
package unnamed

import android.os.Looper

class MetadataOutputRenderer(val output: RendererListener, val looper: Looper) : PlaybackRenderer
