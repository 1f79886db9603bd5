/*
 * Routes messages on named channels: handlers are registered per channel here, and each send is
 * passed to the peer dispatcher, which looks up its own handler for that channel.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One end of the platform channels. peer is the dispatcher of the other end: what this end sends
 * is dispatched there, to the handler registered for the channel.
 */
public class MessageDispatcher {
    /**
     * A concurrent map lets handlers change on one thread while another dispatches; a null channel
     * name throws NullPointerException.
     */
    public final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    public MessageDispatcher peer;

    public void setHandlerOnQueue(String channel, MessageHandler handler, TaskQueue taskQueue) {
        // A null handler removes the channel, so later messages on it are answered with null.
        if (handler == null) {
            handlers.remove(channel);
        } else if (taskQueue == null) {
            handlers.put(channel, handler);
        } else {
            // With a queue, the handler is wrapped so each message goes to taskQueue.execute
            // instead of calling the handler directly.
            handlers.put(channel, (message, reply) -> taskQueue.execute(() -> handler.onMessage(message, reply)));
        }
    }

    public TaskQueue makeTaskQueue(TaskQueueOptions options) {
        // Each call returns a new TaskQueue whatever the options are.
        return new TaskQueue();
    }

    public void sendWithReply(String channel, ByteBuffer message, ReplySink reply) {
        // peer must be set first, or this throws NullPointerException.
        peer.dispatch(channel, message, reply);
    }

    /**
     * A message sent without a reply still gets a sink, whose answer is dropped. A channel with
     * no handler is answered with null.
     */
    public void dispatch(String channel, ByteBuffer message, ReplySink reply) {
        ReplySink sink = reply != null ? reply : answer -> { };
        // The handler is looked up for every message, so the one registered at dispatch time
        // receives it.
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            sink.send(null);
        } else {
            handler.onMessage(message, sink);
        }
    }
}
