/*
 * Serializes one value to JSON with the adapter it holds. Text is written as UTF-8 through an
 * OutputStreamWriter over lc.f_2 into an e_2. The result of buffer.x() is then paired with the
 * JSON media type in a b0_2.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import lc.e_2;

import ld.f_2;

import xb.b0_2;
import xb.w;

public final class GsonRequestBodyConverter<T> implements f_2 {
    /**
     * Parsed once through w.b and shared by every conversion.
     */
    public static final w MEDIA_TYPE = w.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        e_2 buffer = new e_2();
        OutputStreamWriter writer = new OutputStreamWriter(new lc.f_2(buffer), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, (T) value);
        // Closing the JsonWriter flushes and closes the OutputStreamWriter, so bytes still held by
        // its encoder reach buffer before buffer.x() is read; skipping this could yield truncated
        // JSON.
        jsonWriter.close();
        w mediaType = MEDIA_TYPE;
        return new b0_2(buffer.x(), mediaType);
    }
}
