/*
 * Bundles what a codec adapter needs: codec info, media info and the platform format, plus a
 * surface and crypto object, either of which may be null.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

class CodecConfiguration(val codecInfo: MediaCodecInfo, val format: MediaInfo, val mediaFormat: MediaFormat, val surface: Surface?, val crypto: MediaCrypto?)
