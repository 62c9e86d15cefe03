/*
 * Hands out Gson-backed converters for a requested Type. Method a returns a
 * GsonRequestBodyConverter producing d0_2 values, and b returns a GsonResponseBodyConverter
 * reading f0_2 values. Both look up a TypeAdapter for the type from the one shared gson instance
 * and ignore the annotations and the y_2 argument.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import ld.f_2;
import ld.y_2;

import xb.d0_2;
import xb.f0_2;

public final class GsonConverterFactory extends f_2.a_2 {
    /**
     * Rejects a null Gson with a NullPointerException carrying the message "gson == null"; the
     * public constructor itself performs no check.
     */
    public static GsonConverterFactory create(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public f_2<?, d0_2> a(Type type,
                                                              Annotation[] parameterAnnotations, Annotation[] methodAnnotations, y_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<f0_2, ?> b(Type type,
                                                                   Annotation[] annotations, y_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
