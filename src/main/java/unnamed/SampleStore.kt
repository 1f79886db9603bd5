/*
 * TrackSink implementation that adds no members.
 */
package unnamed

class SampleStore : TrackSink
