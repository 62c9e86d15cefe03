/*
 * Builds one shared Gson instance with custom handlers for WidgetDataConfig and MediaItem, and
 * wraps it in helpers that return null instead of throwing. Other loaders use the gson field
 * directly, so every caller parses with the same registered adapters.
 */
package data.json

import android.util.Pair
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.common.base.data.WidgetTypedDeserializer
import com.android.zero.feed.data.models.MediaItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import java.lang.reflect.Type
import java.util.ArrayList
import data.json.GeocoderJsonSerializer

object JsonMapper {
    val gson: Gson

    init {
        val builder = GsonBuilder()

        val widgetConfigPair =
            Pair<Type, Any>(WidgetDataConfig::class.java, WidgetTypedDeserializer())
        val geocoderAdapter = Pair<Type, Any>(MediaItem::class.java, GeocoderJsonSerializer())
        val listAdapters: MutableList<Pair<Type, Any>> = ArrayList()
        listAdapters.add(widgetConfigPair)
        listAdapters.add(geocoderAdapter)
        // registerTypeAdapter binds each handler to that exact type only, so subclasses of these
        // types are not covered.
        for (pair in listAdapters) {
            builder.registerTypeAdapter(pair.first, pair.second)
        }
        val adapterFactories: List<TypeAdapterFactory> = ArrayList()
        for (factory in adapterFactories) {
            builder.registerTypeAdapterFactory(factory)
        }
        gson = builder.create()
    }

    /**
     * Copies o by serializing it and parsing the JSON back into c. Returns null when parsing
     * fails, and fields Gson skips are not carried into the copy.
     */
    fun <T : Any?> copyViaJson(o: T, c: Class<T>): T? {
        val jsonString = gson.toJson(o)
        return fromJson(jsonString, c)
    }

    fun <T> fromJson(jsonString: String, c: Class<T>): T? {
        return try {
            val res = gson.fromJson(jsonString, c)
            res
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(o: Any?): String? {
        require(o != null) { "Object can not be null" }
        return try {
            // Serializes by the runtime class, and any Gson error yields null rather than an
            // exception.
            val c = o.javaClass
            gson.toJson(o, c)
        } catch (e: Exception) {
            null
        }
    }
}
