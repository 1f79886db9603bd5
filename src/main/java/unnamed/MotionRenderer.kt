/*
 * Playback renderer with no fields or methods of its own.
 */
package unnamed

class MotionRenderer : PlaybackRenderer
