package codec

import ob.a_2
import pb.e_2

/**
 * Reads primitive values and starts structures whose elements are read through [Decoder].
 */
interface ValueDecoder {
    /**
     * Decodes and returns a `Boolean` value.
     */
    fun decodeBoolean(): Boolean

    /**
     * Decodes and returns a `Byte` value.
     */
    fun decodeByte(): Byte

    /**
     * Decodes and returns a `Short` value.
     */
    fun decodeShort(): Short

    /**
     * Decodes and returns an `Int` value.
     */
    fun decodeInt(): Int

    /**
     * Decodes and returns a `Long` value.
     */
    fun decodeLong(): Long

    /**
     * Decodes and returns a `Float` value.
     */
    fun decodeFloat(): Float

    /**
     * Decodes and returns a `Double` value.
     */
    fun decodeDouble(): Double

    /**
     * Decodes and returns a `Char` value.
     */
    fun decodeChar(): Char

    /**
     * Decodes and returns a `String` value.
     */
    fun decodeString(): String

    /**
     * Returns whether the next value is not null.
     */
    fun decodeNotNullMark(): Boolean

    /**
     * Decodes and returns a `null` value.
     */
    fun decodeUnit(): Nothing?

    /**
     * Decodes and returns an enum value as an index of the corresponding [enumDescriptor] collection of values.
     */
    fun decodeEnum(
        enumDescriptor: e_2
    ): Int

    /**
     * Returns the [ValueDecoder] for the value described by [descriptor].
     */
    fun decodeInline(
        descriptor: e_2
    ): ValueDecoder

    /**
     * Decodes a value of type [T] from the underlying input.
     *
     * @param deserializer Deserialization strategy for type [T].
     */
    fun <T> decodeSerializableValue(
        deserializer: a_2<T>
    ): T

    /**
     * Begins the structure of the serialized composite object represented by the corresponding [descriptor]
     * and returns the [Decoder] to read its elements.
     */
    fun beginStructure(descriptor: e_2): Decoder
}
