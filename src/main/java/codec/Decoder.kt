package codec

import lb.i_2
import ob.a_2
import pb.e_2

/**
 * Reads the indexed elements of a structure started with [ValueDecoder.beginStructure].
 */
interface Decoder {
    /**
     * Module associated with this decoder instance.
     */
    val module: i_2

    /**
     * Ends the structure of the corresponding [descriptor].
     * It must be called after a composite object is decoded.
     */
    fun endStructure(
        descriptor: e_2
    )

    //region Composite methods

    /**
     * Decodes element of serializable type [T] and returns it.
     *
     * @param deserializer Deserialization strategy for type [T].
     * @param previousValue Nullable previously read value.
     */
    fun <T : Any?> decodeSerializableElement(
        descriptor: e_2,
        index: Int,
        deserializer: a_2<T>,
        previousValue: T? = null
    ): T

    /**
     * Decodes a nullable element of type [T] and returns it.
     */
    fun <T> decodeNullableSerializableElement(
        descriptor: e_2,
        index: Int,
        deserializer: a_2<T?>,
        previousValue: T?
    ): T?

    /**
     * Decodes and returns a `Boolean` value.
     */
    fun decodeBooleanElement(
        descriptor: e_2,
        index: Int,
    ): Boolean

    /**
     * Decodes and returns a `Byte` value.
     */
    fun decodeByteElement(
        descriptor: e_2,
        index: Int
    ): Byte

    /**
     * Decodes and returns a `Short` value.
     */
    fun decodeShortElement(
        descriptor: e_2,
        index: Int
    ): Short

    /**
     * Decodes and returns a `Int` value.
     */
    fun decodeIntElement(
        descriptor: e_2,
        index: Int
    ): Int

    /**
     * Decodes and returns a `Long` value.
     */
    fun decodeLongElement(
        descriptor: e_2,
        index: Int
    ): Long

    /**
     * Decodes and returns a `Float` value.
     */
    fun decodeFloatElement(
        descriptor: e_2,
        index: Int
    ): Float

    /**
     * Decodes and returns a `Double` value.
     */
    fun decodeDoubleElement(
        descriptor: e_2,
        index: Int
    ): Double

    /**
     * Decodes and returns a `Char` value.
     */
    fun decodeCharElement(
        descriptor: e_2,
        index: Int
    ): Char

    /**
     * Decodes and returns a `String` value.
     */
    fun decodeStringElement(
        descriptor: e_2,
        index: Int
    ): String

    /**
     * Decodes the index of the next element to be decoded.
     */
    fun decodeElementIndex(
        descriptor: e_2
    ): Int

    /**
     * Returns the collection size for [descriptor]; -1 by default.
     */
    fun decodeCollectionSize(
        descriptor: e_2
    ): Int = -1

    /**
     * Defaults to false.
     */
    fun decodeSequentially(): Boolean = false

    //endregion
}
