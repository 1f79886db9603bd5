/*
 * Holds the AudioSinkBuilder it was created from and nothing else.
 */
package unnamed

class AudioOutputSink(val builder: AudioSinkBuilder)
