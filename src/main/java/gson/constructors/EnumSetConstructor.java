/*
 * Creates an empty EnumSet for Gson from the declared collection type, taking the enum class from
 * its first type argument.
 */
package gson.constructors;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor implements ObjectConstructor<Object> {

    public final Type type;

    @Override
    public final Object construct() {
        Type type = this.type;
        // Example: EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet, or a type
        // argument that is a wildcard or type variable instead of a Class, throws JsonIOException.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    public EnumSetConstructor(Type type) {
        this.type = type;
    }
}
