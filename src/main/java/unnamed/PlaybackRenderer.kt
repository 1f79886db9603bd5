/*
 * Marker interface shared by the renderer classes, declaring no methods.
 */
package unnamed

interface PlaybackRenderer
