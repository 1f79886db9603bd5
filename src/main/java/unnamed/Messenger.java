/*
 * Channel messaging interface: registers handlers per channel, optionally on a task queue made by
 * makeTaskQueue, and sends messages with or without a reply sink.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface Messenger {
    void setHandlerOnQueue(String channel, MessageHandler handler, TaskQueue taskQueue);

    TaskQueue makeTaskQueue(TaskQueueOptions options);

    void sendWithReply(String channel, ByteBuffer message, ReplySink reply);

    void send(String channel, ByteBuffer message);

    void setHandler(String channel, MessageHandler handler);
}
