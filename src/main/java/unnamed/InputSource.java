package unnamed;

/**
 * Copies length bytes into target starting at offset through peekFully.
 */
public interface InputSource {
    void peekFully(byte[] target, int offset, int length);
}
