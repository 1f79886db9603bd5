/*
 * Parses a manifest for a URI from an input source, throwing IOException on failure.
 */
package unnamed

import android.net.Uri
import java.io.IOException

interface ManifestParser {
	@Throws(IOException::class)
	fun parse(uri: Uri, input: InputSource): Any
}
