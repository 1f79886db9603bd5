/*
 * Creates a channel and registers a PlatformBridge as its stream handler, which stores the current
 * StreamSink here on listen and clears it on cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionHolder implements Cancellable {
    public StreamSink subscription;

    public SubscriptionHolder(Messenger messenger, String channelName) {
        new ChannelHolder(messenger, channelName).setStreamHandler(new PlatformBridge(this));
    }

    public final void cancel() {
        StreamSink sink = this.subscription;
        if (sink != null) {
            ChannelHolder handler = sink.handler;
            // getAndSet ends each sink at most once, and only while it is still the channel's
            // active sink; then a null message is sent on the channel name.
            if (!sink.ended.getAndSet(true) && ((AtomicReference) handler.second).get() == sink) {
                ChannelHolder channel = (ChannelHolder) handler.third;
                ((Messenger) channel.first).send((String) channel.second, null);
            }
        }
    }
}
