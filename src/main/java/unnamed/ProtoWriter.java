/*
 * Writes protocol buffer field tags to a stream as base-128 varints, low seven bits first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ProtoWriter {
    public final OutputStream output;

    public ProtoWriter(OutputStream output) {
        this.output = output;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // Field 1 with wire type 2 gives 10, written as one byte; field 16 with wire type 0 gives
        // 128, written as 0x80 then 0x01.
        int value = fieldNumber << 3 | wireType;
        while ((value & ~0x7F) != 0) {
            output.write(value & 0x7F | 0x80);
            // The unsigned shift clears the top bits, so even a negative value ends the loop,
            // after five bytes at most.
            value >>>= 7;
        }
        output.write(value);
    }
}
