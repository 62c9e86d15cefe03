/*
 * Base for primitive JSON elements, serialized by JsonPrimitiveSerializer; toString returns each
 * subclass's serialValue.
 */
package app.serialization.json

import kotlinx.serialization.Serializable

@Serializable(with = JsonPrimitiveSerializer::class)
sealed class JsonPrimitive : JsonElement() {
    abstract fun serialValue(): String

    override fun toString(): String {
        return serialValue()
    }
}
