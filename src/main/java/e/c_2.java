/*
 * Extends n and ReadableByteChannel, adding three a overloads and a deprecated b accessor.
 */
package e;

import java.nio.channels.ReadableByteChannel;

public interface c_2 extends n, ReadableByteChannel {
    int a(g value);

    long a(d_2 value);

    boolean a(long count);

    @Deprecated
    a_2 b();
}
