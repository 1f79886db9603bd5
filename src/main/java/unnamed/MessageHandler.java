/*
 * Handles one binary channel message and answers through the reply sink.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplySink reply);
}
