/*
 * Empty class taken by createMediaParser as the multivariant playlist.
 */
package unnamed

class MultivariantPlaylist
