/*
 * Creates objects for Gson by calling a stored constructor with no arguments, turning reflection
 * failures into unchecked errors.
 */
package gson.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorInvoker implements ObjectConstructor<Object> {

    public final Constructor<?> constructor;

    @Override
    public final Object construct() {
        try {
            return this.constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException invocationException) {
            // The exception thrown inside the constructor becomes the cause, instead of the
            // reflective InvocationTargetException wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", invocationException.getTargetException());
        } catch (IllegalAccessException accessException) {
            // An access failure escapes as an Error rather than a RuntimeException.
            throw new AssertionError(accessException);
        }
    }

    public ConstructorInvoker(Constructor<?> constructor) {
        this.constructor = constructor;
    }
}
