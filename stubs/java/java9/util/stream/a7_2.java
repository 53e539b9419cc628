// Stand-in for streamsupport's long spined buffer (R8 name): collects longs and streams them back.
package java9.util.stream;

import java.util.Arrays;

import java9.util.Spliterator;
import java9.util.Spliterators;
import java9.util.function.LongConsumer;

public final class a7_2 implements LongConsumer {
    private long[] values = new long[16];
    private int count;

    public static a7_2 c() {
        return new a7_2();
    }

    @Override
    public void accept(long value) {
        if (count == values.length) values = Arrays.copyOf(values, count * 2);
        values[count++] = value;
    }

    public Spliterator.OfLong j() {
        return Spliterators.spliterator(values, 0, count, Spliterator.ORDERED | Spliterator.IMMUTABLE);
    }
}
