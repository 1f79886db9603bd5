/*
 * Empty class passed to createMediaParser as the previous media playlist.
 */
package unnamed

class MediaPlaylist
