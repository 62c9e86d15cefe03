package data.json

import com.android.zero.vaccination.data.AvailableStates
import com.android.zero.vaccination.data.District
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import v4.AppContextHolder

object StatesLoader {
    private val districtsByState: HashMap<Int, List<District>?> = HashMap()
    /**
     * The initializer reads cachedStates before states is assigned, so states starts null and the
     * first read of cachedStates loads the file.
     */
    private var states: AvailableStates? = cachedStates

    private val cachedStates: AvailableStates?
        get() {
            // A result that is null or has an empty state list is never kept, so every read
            // retries the asset until a non-empty list loads.
            if (states == null || states!!.states.isNullOrEmpty()) {
                states =
                    readJsonEntry(
                        "states_data",
                        AvailableStates::class.java,
                        "states.json"
                    ) as AvailableStates?
            }
            return states
        }

    /**
     * Streams the asset's top-level object, skipping every entry until the key equals name. A
     * missing key or a parse failure yields null rather than throwing.
     */
    private fun readJsonEntry(name: String, c: Class<*>, jsonFile: String): Any? {
        val stream =
            AppContextHolder.context.getAssets().open(jsonFile)
        val reader = JsonReader(InputStreamReader(stream, StandardCharsets.UTF_8))
        // use closes the reader, and with it the asset stream, even when beginObject throws on
        // malformed input.
        return reader.use {
            reader.beginObject()
            var o: Any? = null
            while (reader.hasNext()) {
                val next = reader.nextName()
                if (name == next) {
                    o = try {
                        JsonMapper.gson.fromJson<Any>(reader, c)
                    } catch (e: Exception) {
                        null
                    }
                    break
                }
                reader.skipValue()
            }
            o
        }
    }
}
