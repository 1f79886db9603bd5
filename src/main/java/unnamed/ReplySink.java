/*
 * Receives a binary reply; null is sent when there is no answer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ReplySink {
    void send(ByteBuffer reply);
}
