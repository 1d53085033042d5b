// Stand-in for Gson under its shrunk name, handed on to com.google.gson.Gson: fields are named
// by their c.e.f.b0.b_2 annotation.
package c.e.f;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import c.e.f.b0.b_2;

public class j {

    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
