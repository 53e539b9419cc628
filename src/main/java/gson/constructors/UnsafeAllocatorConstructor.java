/*
 * Creates instances for Gson through UnsafeAllocator, without running any constructor of rawClass.
 */
package gson.constructors;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

public final class UnsafeAllocatorConstructor implements ObjectConstructor<Object> {

    public final Class<?> rawClass;

    public final Type type;

    public final UnsafeAllocator allocator;

    public UnsafeAllocatorConstructor(Class<?> rawClass, Type type) {
        this.rawClass = rawClass;
        this.type = type;
        // One allocator is created per constructor object and reused by every construct call.
        allocator = UnsafeAllocator.create();
    }

    @Override
    public final Object construct() {
        try {
            return allocator.newInstance(rawClass);
        } catch (Exception e) {
            // type appears only in this message; any allocation failure is wrapped as a
            // RuntimeException.
            throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
