// Stand-in for Gson's TypeToken under its shrunk name: b is the type argument a subclass fixes.
package c.e.f.d0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {

    public final Type b;

    public a_2() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
