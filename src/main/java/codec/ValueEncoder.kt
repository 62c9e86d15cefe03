package codec

import lb.i_2
import ob.k_2
import pb.e_2

/**
 * Writes primitive values and starts structures whose elements are written through [Encoder].
 */
interface ValueEncoder {
    /**
     * Module associated with this encoder instance.
     */
    val module: i_2

    /**
     * Encodes a `Boolean` value.
     */
    fun encodeBoolean(value: Boolean)

    /**
     * Encodes a `Byte` value.
     */
    fun encodeByte(value: Byte)

    /**
     * Encodes a `Short` value.
     */
    fun encodeShort(value: Short)

    /**
     * Encodes a `Char` value.
     */
    fun encodeChar(value: Char)

    /**
     * Encodes an `Int` value.
     */
    fun encodeInt(value: Int)

    /**
     * Encodes a `Long` value.
     */
    fun encodeLong(value: Long)

    /**
     * Encodes a `Float` value.
     */
    fun encodeFloat(value: Float)

    /**
     * Encodes a `Double` value.
     */
    fun encodeDouble(value: Double)

    /**
     * Encodes a `String` value.
     */
    fun encodeString(value: String)

    /**
     * Encodes a `null` value.
     */
    fun encodeNull()

    /**
     * Encodes an empty value to the output.
     */
    fun encodeUnit()

    /**
     * Encodes an enum value as an [index] of the corresponding [enumDescriptor] collection of values.
     */
    fun encodeEnum(
        enumDescriptor: e_2,
        index: Int,
    )

    /**
     * Returns the [ValueEncoder] for the value described by [descriptor].
     */
    fun encodeInline(
        descriptor: e_2
    ): ValueEncoder

    /**
     * Encodes a value of type [T] to the underlying output.
     *
     * @param serializer Serialization strategy for type [T].
     */
    fun <T> encodeSerializableValue(
        serializer: k_2<in T>,
        value: T
    )

    //region Composite methods

    /**
     * Returns an [Encoder] for [descriptor] and [index].
     */
    fun encodeInlineElement(
        descriptor: e_2,
        index: Int
    ): Encoder


    /**
     * Begins the structure of the serialized composite object represented by the corresponding [descriptor]
     * and returns the [Encoder] to write its elements
     */
    fun beginStructure(
        descriptor: e_2
    ): Encoder
}
