package codec

import ob.k_2
import pb.e_2

/**
 * Writes the indexed elements of a structure started with [ValueEncoder.beginStructure].
 */
interface Encoder {
    /**
     * Returns whether the element at [index] of [descriptor] should be encoded.
     */
    fun shouldEncodeElementDefault(
        descriptor: e_2,
        index: Int
    ): Boolean

    //region Composite methods

    /**
     * Encodes boolean [value] at specific [index].
     */
    fun encodeBooleanElement(
        descriptor: e_2,
        index: Int,
        value: Boolean
    )

    /**
     * Encodes byte [value] at specific [index].
     */
    fun encodeByteElement(
        descriptor: e_2,
        index: Int,
        value: Byte
    )

    /**
     * Encodes short [value] at specific [index].
     */
    fun encodeShortElement(
        descriptor: e_2,
        index: Int,
        value: Short
    )

    /**
     * Encodes char [value] at specific [index].
     */
    fun encodeCharElement(
        descriptor: e_2,
        index: Int,
        value: Char
    )

    /**
     * Encodes integer [value] at specific [index].
     */
    fun encodeIntElement(
        descriptor: e_2,
        index: Int,
        value: Int
    )

    /**
     * Encodes long [value] at specific [index].
     */
    fun encodeLongElement(
        descriptor: e_2,
        index: Int,
        value: Long
    )

    /**
     * Encodes float [value] at specific [index].
     */
    fun encodeFloatElement(
        descriptor: e_2,
        index: Int,
        value: Float
    )

    /**
     * Encodes double [value] at specific [index].
     */
    fun encodeDoubleElement(
        descriptor: e_2,
        index: Int,
        value: Double
    )

    /**
     * Encodes string [value] at specific [index].
     */
    fun encodeStringElement(
        descriptor: e_2,
        index: Int,
        value: String
    )

    /**
     * Encodes nullable [value] at specific [index].
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: e_2,
        index: Int,
        serializer: k_2<in T>,
        value: T?
    )

    /**
     * Encodes serializable [value] at specific [index].
     */
    fun <T : Any?> encodeSerializableElement(
        descriptor: e_2,
        index: Int,
        serializer: k_2<in T>,
        value: T
    )

    /**
     * Marks the end of the composite structure with the given [descriptor].
     * It must be called after a composite object is encoded.
     */
    fun endStructure(descriptor: e_2)
}
