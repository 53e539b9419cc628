// Stand-in for a streamsupport spliterator wrapper (R8 name); only its base fields are used.
package java9.util.stream;

import java9.util.Spliterator;
import java9.util.function.Consumer;

public final class t7 extends j7_2 {
    public t7(Spliterator<Object> spliterator, Consumer<Object> sink) {
        super(spliterator, sink);
    }
}
