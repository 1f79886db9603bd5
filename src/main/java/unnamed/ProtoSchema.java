/*
 * Writes a ProtoMessage to an output stream, passing on any IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ProtoSchema {
    void writeTo(ProtoMessage message, OutputStream output) throws IOException;
}
