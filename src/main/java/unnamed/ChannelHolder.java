/*
 * Serves two roles with one class: as an event channel it registers a handler on a Messenger, and
 * as that handler it reads JSON listen and cancel calls and drives a StreamListener.
 * setStreamHandler creates the handler-role instance with a fresh AtomicReference, which records
 * the active StreamSink that onMessage swaps before calling the listener.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an event channel, first is the Messenger and second the channel name. As the channel's
 * message handler, first is the StreamListener, second the AtomicReference to the active sink and
 * third the event channel.
 */
public class ChannelHolder implements MessageHandler {
    public Object first;
    public Object second;
    public Object third;

    public ChannelHolder(Messenger messenger, String name) {
        this.first = messenger;
        this.second = name;
    }

    public ChannelHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each call installs a new handler with an empty active-sink reference; a null listener passes
     * null to setHandler.
     */
    public void setStreamHandler(StreamListener handler) {
        ((Messenger) first).setHandler((String) second,
                handler == null ? null : new ChannelHolder(handler, new AtomicReference<StreamSink>(), this));
    }

    /**
     * Calls are JSON objects such as {"method":"listen"} or {"method":"cancel"}. Every call, an
     * unknown or unreadable one too, is answered with null.
     */
    @Override // unnamed.MessageHandler
    public void onMessage(ByteBuffer message, ReplySink reply) {
        // Valid only on the handler-role instance; on an event-channel instance the first cast
        // throws ClassCastException.
        StreamListener listener = (StreamListener) first;
        AtomicReference active = (AtomicReference) second;
        String method;
        try {
            // Decoding consumes the buffer's remaining bytes; unreadable JSON or a missing
            // "method" key throws JSONException, so method becomes empty and matches neither
            // branch.
            method = new JSONObject(StandardCharsets.UTF_8.decode(message).toString()).getString("method");
        } catch (JSONException e) {
            method = "";
        }
        if (method.equals("listen")) {
            StreamSink sink = new StreamSink(this);
            // A second listen without a cancel in between replaces the old sink, and the listener
            // sees onCancel before the new onListen.
            if (active.getAndSet(sink) != null) {
                listener.onCancel();
            }
            listener.onListen(sink);
        } else if (method.equals("cancel")) {
            // onCancel is called even when no sink was active.
            active.set(null);
            listener.onCancel();
        }
        reply.send(null);
    }
}
