/*
 * Holds a chunk's type and size from an 8-byte header. readHeader peeks the bytes into the buffer
 * from position 0, reads a signed 32-bit type and then an unsigned 32-bit size, and builds the
 * header through the unchecked constructor, so it skips the non-negative size check.
 */
package unnamed;

public final class ChunkHeader {
    public final long size;
    public final int type;

    public ChunkHeader(long size, int type) {
        Checks.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
    }

    public static ChunkHeader readHeader(InputSource input, ParsableBuffer buffer) {
        input.peekFully(buffer.data, 0, 8);
        buffer.setPosition(0);
        return new ChunkHeader(buffer.readInt(), buffer.readUnsignedInt(), false);
    }

    public final boolean isValidType() {
        return this.type == 0 || this.type == 1;
    }

    // Builds the header without validating the size.
    public ChunkHeader(int type, long size, boolean unchecked) {
        this.type = type;
        this.size = size;
    }
}
