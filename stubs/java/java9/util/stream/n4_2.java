// Stand-in for streamsupport's Nodes (R8 name): makes the array a node builder of the given size fills.
package java9.util.stream;

import java9.util.function.IntFunction;

public final class n4_2 {
    private n4_2() {
    }

    public static Object a(long size, IntFunction<?> generator) {
        if (size < 0 || size >= Integer.MAX_VALUE - 8) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        return generator.apply((int) size);
    }
}
