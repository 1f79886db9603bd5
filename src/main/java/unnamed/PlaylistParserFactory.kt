/*
 * Creates manifest parsers for multivariant playlists and, given earlier playlists, for media
 * playlists.
 */
package unnamed

interface PlaylistParserFactory {
	fun createMultivariantParser(): ManifestParser

	fun createMediaParser(multivariantPlaylist: MultivariantPlaylist, previousMediaPlaylist: MediaPlaylist): ManifestParser
}
