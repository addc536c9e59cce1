// Stand-in for the com.jaydenxiao.common library class TUtil: creates the presenter and model
// named by the generic type arguments of a screen class.
package com.jaydenxiao.common.commonutils;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    /**
     * Returns a new instance of the i-th type argument that o's class (or a superclass) gives to
     * base, or null when that argument is not a concrete class (raw use, a wildcard type such as
     * BasePresenter<*, *>, an interface or an abstract class).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, Class<?> base, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != base) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                if (!(arg instanceof Class) || ((Class<?>) arg).isInterface()
                        || Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                    return null;
                }
                try {
                    return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
