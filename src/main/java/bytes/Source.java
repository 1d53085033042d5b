package bytes;

import java.io.Closeable;

/**
 * A Closeable that reads into a Buffer and exposes its own Timeout.
 */
public interface Source extends Closeable {

    /** Reads bytes from this source into {@code sink}. */
    long read(Buffer sink, long byteCount);

    /** Returns the timeout for this source. */
    Timeout timeout();

    /** Closes this source. */
    @Override void close();
}
