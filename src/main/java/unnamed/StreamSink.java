/*
 * Event sink tied to the channel handler that created it, with an ended flag that starts false and
 * can be set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class StreamSink {
    public final ChannelHolder handler;
    public final AtomicBoolean ended;

    public StreamSink(ChannelHolder handler) {
        this.handler = handler;
        this.ended = new AtomicBoolean();
    }
}
