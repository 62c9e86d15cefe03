/*
 * Connects kotlinx.serialization to the Ktor client's JSON feature. Outgoing objects are encoded
 * to text with the serializer that serializerOf picks for the value and module, and response text
 * is decoded with a serializer resolved from the requested type. Both directions share one Json
 * instance, by default DEFAULT_JSON, which rejects unknown keys and lenient syntax but allows NaN
 * and infinities.
 */
package app.net.json

import app.serialization.json.serializerOf
import io.ktor.client.call.TypeInfo
import io.ktor.client.features.json.JsonSerializer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readText
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Writes request bodies and reads response bodies with kotlinx.serialization's [Json]. */
class JsonConverter(val json: Json = DEFAULT_JSON) : JsonSerializer {

    override fun write(data: Any, contentType: ContentType): OutgoingContent {
        val serializer = serializerOf(data, json.serializersModule)
        val content = json.encodeToString(serializer, data)
        return TextContent(content, contentType)
    }

    override fun read(type: TypeInfo, body: Input): Any {
        val content = body.readText()
        // The lookup order is a contextual serializer registered for the class, then one built
        // from the full Kotlin type with its generic arguments, then the class's own serializer.
        val deserializer = json.serializersModule.getContextual(type.type) ?: run {
            val kotlinType = type.kotlinType
            kotlinType?.let { serializer(it) } ?: type.type.serializer()
        }
        return json.decodeFromString(deserializer, content)!!
    }

    companion object {
        init {
            // This instance is built but never kept; only DEFAULT_JSON is used.
            Json {
                isLenient = false
                ignoreUnknownKeys = false
                allowSpecialFloatingPointValues = true
                useArrayPolymorphism = false
            }
        }

        val DEFAULT_JSON = Json {
            isLenient = false
            ignoreUnknownKeys = false
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = false
        }
    }
}
