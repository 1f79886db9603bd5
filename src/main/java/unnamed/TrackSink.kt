/*
 * Empty marker interface for what track lookups return, such as DiscardingTrackSink.
 */
package unnamed

interface TrackSink
