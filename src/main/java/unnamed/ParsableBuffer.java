/*
 * Byte array with a read position, read as 32-bit big-endian integers.
 */
package unnamed;

public class ParsableBuffer {
    public byte[] data;
    private int position;

    public ParsableBuffer(int size) {
        this.data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        // Bytes 00 00 01 02 give 258; each read advances the position by four, and reading past
        // the end throws ArrayIndexOutOfBoundsException.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        // The mask drops the sign, so bytes FF FF FF FF give 4294967295, not -1.
        return readInt() & 0xFFFFFFFFL;
    }
}
