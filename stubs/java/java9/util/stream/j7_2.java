// Stand-in for streamsupport's spliterator wrapper base (R8 name): the wrapped spliterator and the sink it advances into.
package java9.util.stream;

import java9.util.Spliterator;
import java9.util.function.Consumer;

public abstract class j7_2 {
    public final Spliterator<Object> d;
    public final Consumer<Object> e;

    protected j7_2(Spliterator<Object> spliterator, Consumer<Object> sink) {
        this.d = spliterator;
        this.e = sink;
    }
}
