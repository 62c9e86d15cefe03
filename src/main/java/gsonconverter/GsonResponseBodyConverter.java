/*
 * Reads exactly one value from the character stream that f0_2.a() supplies, using the held
 * TypeAdapter. It rejects input with anything left after that value and always closes the source.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import ld.f_2;

import xb.f0_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public Object convert(Object o) throws IOException {
        f0_2 value = (f0_2) o;
        JsonReader jsonReader = gson.newJsonReader(value.a());
        try {
            T result = typeAdapter.read(jsonReader);
            // Trailing content is an error. For example, for input {}{} the first object is read,
            // peek then sees BEGIN_OBJECT instead of END_DOCUMENT, and JsonIOException is thrown.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
