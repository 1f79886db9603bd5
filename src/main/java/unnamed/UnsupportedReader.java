package unnamed;

import java.io.Reader;

/**
 * Reader whose read and close both throw AssertionError, so any use of it fails.
 */
public final class UnsupportedReader extends Reader {
    @Override
    public final int read(char[] buf, int off, int len) {
        throw new AssertionError();
    }

    @Override
    public final void close() {
        throw new AssertionError();
    }
}
