@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial.support

import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import fb.l0_2
import hb.a0_2
import hb.q_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import ob.k_2
import v9.s_2

object JsonSupport {

    @JvmStatic
    public fun unexpectedSpecialFloat(value: Number, key: String?, output: String): JsonDecodingException {
        // An offset of -1 leaves the message without the "at offset" prefix and makes the output
        // abbreviation keep only its tail.
        return unexpectedTokenException(
            CharSequenceIndexOutOfBoundsException = -1,
            message = buildString {
                append("Unexpected special floating-point value ")
                append(value)
                append(" with key ")
                append(key)
                append(". By default, ")
                append("non-finite floating point values are prohibited because they do not conform JSON specification. ")
                append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n")
                append("Current output: ")
                append(abbreviateInput(output, -1))
            }
        )
    }

    @JvmStatic
    public fun unexpectedSpecialFloatEncoding(value: Number, output: String): JsonEncodingException {
        // Unlike the decoding variant, this message carries no key, only the value and the
        // abbreviated output.
        return kotlinx.serialization.json. internal.JsonEncodingException(
            message = "Unexpected special floating-point value " +
                    (value) +
                    ". By default, non-finite floating point values are prohibited because they " +
                    "do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    ("Current output: " + abbreviateInput(output, -1))
        )
    }

    @JvmStatic
    public fun unsupportedMapKey(descriptor: pb.e_2): JsonEncodingException {
        // The message names the descriptor's kind so the caller can see why the key type was
        // rejected.
        val message = buildString {
            append("Value of type '")
            append(descriptor.a())
            append("' can't be used in JSON as a key in the map. ")
            append("It should have either primitive or enum kind, ")
            append("but its kind is '")
            append(descriptor.kind)
            append("'.\n")
            append("Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }
        return JsonEncodingException(message)
    }

    @JvmStatic
    public fun unexpectedTokenException(
        CharSequenceIndexOutOfBoundsException: Int,
        message: String
    ): JsonDecodingException {
        // Negative offsets mean "position unknown", so the message is left bare instead of
        // printing a meaningless offset.
        return JsonDecodingException(
            message = if (CharSequenceIndexOutOfBoundsException >= 0) {
                "Unexpected JSON token at offset $CharSequenceIndexOutOfBoundsException: $message"
            } else {
                message
            }
        )
    }

    @JvmStatic
    public fun unexpectedTokenWithInput(
        CharSequenceIndexOutOfBoundsException: Int,
        message: String,
        input: String
    ): JsonDecodingException {
        // The same offset is used for the message prefix and for centring the input excerpt, so
        // both point at one spot.
        return unexpectedTokenException(
            CharSequenceIndexOutOfBoundsException,
            "$message\nJSON input: ${
                abbreviateInput(
                    input,
                    CharSequenceIndexOutOfBoundsException
                )
            }"
        )
    }


    @JvmStatic
    public fun <E : Any> createChannelFlow(
        scope: CoroutineScope,
        c: CoroutineContext,
        bufferSize: Int,
        onBufferOverflow: l0_2?,
        childListener: Function1<Any?, Any?>?,
        startExperiment: Function2<Any?, Any?, Any?>,
        mask: Int
    ): a0_2<E> {
        // The passed context and start mode are ignored; only the defaults selected by mask are used
        val context = if ((mask and 1) != 0) EmptyCoroutineContext else null
        var bufferSize = bufferSize
        // Bit 2 of mask forces a zero buffer size, overriding the caller's value.
        if ((mask and 2) != 0) {
            bufferSize = 0
        }
        // Without bit 4 start stays null, and the non-null assertion below then throws.
        val start = if ((mask and 4) != 0) l0_2.DEFAULT else null
        val newCtx = b5.c_2.c(scope, context)
        val channel = d1.z.b(bufferSize, null, null, 6)

        // A lazy start gets the q_2 wrapper built around the block; otherwise hb.c_2 is built
        // directly.
        val coroutine: hb.c_2<E> = if (start!!.isLazy) {
            q_2(newCtx, channel, startExperiment)
        } else {
            hb.c_2(newCtx, channel, true)
        }
        // The coroutine is passed both as receiver and as completion.
        start.invoke(startExperiment, coroutine, coroutine)
        return coroutine
    }


    @JvmStatic
    public fun Appendable.appendTo(
        value: Any?,
        transform: Function1<Any?, CharSequence>?
    ) {
        // A transform takes precedence over every type check, including for null values.
        if (transform != null) {
            append(transform(value))
        } else if (value == null || value is CharSequence) {
            // Null is appended through the CharSequence overload, which Appendable writes as
            // "null".
            append(value as CharSequence?)
        } else if (value is Char) {
            append(value)
        } else {
            append(value.toString())
        }
    }

    /**
     * Append [appendQuery] to the receiver as a query parameter
     *
     * @param appendQuery the string to append to the receiver
     * @return the same url with [appendQuery] appended as a query parameter
     */
    @JvmStatic
    public fun String.appendQueryParameter(appendQuery: String): String {
        // An empty or null parameter returns the URL unchanged.
        if (TextUtils.isEmpty(appendQuery)) {
            return this
        }

        return try {
            // Try to see the free text is already added as query parameter
            val parsedUrl = Uri.parse(this)
            val queryParamNames = parsedUrl.queryParameterNames
            when {
                // With no existing query the parameter starts the query with '?', e.g. "a/b"
                // becomes "a/b?x=1".
                queryParamNames.isEmpty() -> "$this?$appendQuery"
                // The check is a plain substring match on the whole URL, not on parameter names.
                !contains(appendQuery) -> {
                    // If the param has already been set, don't do it again
                    "$this&$appendQuery"
                }
                else -> this
            }
        } catch (e: Exception) {
            // Returns the url without any modification if an exception was thrown
            this
        }
    }

    @JvmStatic
    public fun ByteBuffer.copyTo(
        destination: ByteBuffer,
        offset: Int
    ) {
        // Copies exactly as many bytes as the destination has room for; the source position is not
        // moved.
        val size = destination.remaining()

        // The array fast path needs writable heap buffers on both sides; anything else goes
        // through a duplicate so this buffer's position and limit stay untouched.
        if (hasArray() && !isReadOnly &&
            destination.hasArray() && !destination.isReadOnly
        ) {
            val targetPosition = destination.position()
            System.arraycopy(
                array(), arrayOffset() + offset, destination.array(),
                destination.arrayOffset() + targetPosition, size
            )
            // Advances the destination position as put would.
            destination.position(targetPosition + size)
        } else {
            val mine = this.duplicate()
            // Limit is set before position so the position never exceeds the limit.
            mine.limit(offset + size)
            mine.position(offset)
            destination.put(mine)
        }
    }


    @JvmStatic
    public fun resumeWithException(START: Continuation<*>, e: Throwable) {
        // The completion is resumed with the failure first, then the same exception is rethrown to
        // the caller.
        START.resumeWith(Result.failure(e))
        throw e
    }

    @JvmStatic
    public fun safeEquals(a: Any?, b: Any?) = a === b || a != null && a == b

    @JvmStatic
    public fun findPolymorphicSerializer(
        module: rb.b_2,
        baseClass: qb.a_2,
        name: String?
    ): ob.a_2<Any?> {
        // Falls back to n2.d_2.T when the module has no serializer for this name.
        return module.a(baseClass, name) ?: n2.d_2.T(name, module.c())
    }

    @JvmStatic
    public fun findPolymorphicEncoder(
        module: rb.b_2,
        encoder: qb.d_2,
        value: Any?
    ): k_2<Any> {
        return module.b(encoder, value)
            ?: n2.d_2.T(value!!::class.let { (it as va.e_2).b() ?: it.toString() }, module.c())
    }

    @JvmStatic
    fun allocateFloatBuffer(numFloats: Int): FloatBuffer {
        // Four bytes per float in native order; e.g. 10 floats allocate 40 bytes.
        return ByteBuffer.allocateDirect(numFloats * Float.SIZE_BYTES * 1)
            .order(ByteOrder.nativeOrder())
            .apply {
                limit(capacity())
            }
            .asFloatBuffer()
    }

    @JvmStatic
    public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
        return when {
            // Rounds end down to the last value reachable from start; e.g. start 1, end 10, step 3
            // gives 10, and end 9 gives 7.
            step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
            // Mirror case for negative steps; e.g. start 10, end 1, step -3 gives 1.
            step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
            else -> throw kotlin.IllegalArgumentException("Step is zero.")
        }
    }

    @JvmStatic
    public fun abbreviateInput(input: String, CharSequenceIndexOutOfBoundsException: Int): String {
        // Inputs under 200 characters are always returned whole.
        if (input.length < 200) {
            return input
        }

        if (CharSequenceIndexOutOfBoundsException == -1) {
            // Without an offset only the last 60 characters are kept, prefixed by dots.
            val start = input.length - 60
            return if (start <= 0) input else ("....." + input.substring(startIndex = start))
        }

        // Otherwise a window of 30 characters either side of the offset is shown, with dots
        // marking each cut side; e.g. offset 100 shows characters 70 to 129.
        val start = CharSequenceIndexOutOfBoundsException - 30
        val end = CharSequenceIndexOutOfBoundsException + 30
        val prefix = if (start <= 0) "" else "....."
        val postfix = if (end >= input.length) "" else "....."
        val startIdx = if (start < 0) 0 else start
        val endIdx = if (end > input.length) input.length else end
        return "$prefix${input.substring(startIdx, endIdx)}$postfix"
    }

    @JvmStatic
    public fun mod(a: Int, b: Int): Int {
        // Kotlin's % keeps the sign of a; adding b makes the result lie in 0 until b for positive
        // b, e.g. mod(-1, 3) is 2.
        val result = a % b
        return if (result >= 0) result else result + b
    }

    @JvmStatic
    public fun buildModule(
        allowAll: Boolean,
        allowLocal: Boolean,
        moduleDeclaration: wc.a_2.() -> Unit,
        mask: Int
    ): wc.a_2 {
        // Bits 1 and 2 of mask reset the matching flag to false regardless of the passed value.
        val media = wc.a_2(
            if ((mask and 1) != 0) false else allowAll,
            if ((mask and 2) != 0) false else allowLocal
        )
        // The declaration block runs after construction, so it sees the final flag values.
        media.moduleDeclaration()
        return media
    }

    @JvmStatic
    public fun <T> listOf(vararg values: T): List<T> {
        val empty = s_2.b
        // Sized up front so adding all values never reallocates.
        val list = ArrayList<T>(values.size)
        for (value in values) {
            list.add(value)
        }
        return list
    }

    @JvmStatic
    public fun Continuation<Unit>.startCoroutineWithCatch(completion: Continuation<*>) {
        // Any exception thrown while starting is delivered to the completion and also rethrown.
        try {
            a.f_2.P(intercepted(), Unit, null)
        } catch (exception: Throwable) {
            resumeWithException(completion, exception)
        }
    }

    @JvmStatic
    public fun <T> (suspend () -> T).startCoroutineUnintercepted(completion: Continuation<T>) {
        try {
            a.f_2.Q(createCoroutineUnintercepted(completion).intercepted(), Unit, null, 2)
        } catch (exception: Throwable) {
            resumeWithException(completion, exception)
        }
    }

    @JvmStatic
    public fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>, onCancellation: Function1<Throwable, Unit>?, START: Int) {
        try {
            a.f_2.P(createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
        } catch (exception: Throwable) {
            resumeWithException(completion, exception)
        }
    }

    @JvmStatic
    fun tb.f_2.throwInvalidFloatingPointDecoded(result: Number): Nothing =
        c("Unexpected special floating-point value $result. By default, non-finite floating point values are " +
                "prohibited because they do not conform JSON specification. It is possible to deserialize them " +
                "using 'JsonBuilder.allowSpecialFloatingPointValues = true'", a_5)
    @JvmStatic
    public fun isStructuredKind(kind: Int): Boolean =
        kind == 2 || kind == 7 || kind == 3

    @JvmStatic
    public fun isInvalidKindPair(kind: Int, structuredKind: Int): Boolean {
        var kind = kind
        // A kind of 5 only pairs with 5, and a kind of 6 only with 6 or 5; a kind of 4 only with
        // 4.
        if (kind == 5)  {
            if (structuredKind != 5)
                return true
            kind = 5
        }

        if (kind == 6)  {
            if (structuredKind != 6 && structuredKind != 5)
                return true
            kind = 6
        }
        if (kind == 4 && structuredKind != 4)
            return true
        // A kind of 3 rejects 2, 7, 1 and 8; a kind of 2 rejects 1 and 8; any other pair is
        // accepted.
        if (kind == 3 && (structuredKind == 2 || structuredKind == 7 || structuredKind == 1 || structuredKind == 8))
            return true
        return kind == 2 && (structuredKind == 1 || structuredKind == 8)
    }

    @JvmStatic
    public fun isCollectionLikeKind(kind: Int): Boolean =
        kind == 5 || kind == 6 || kind == 4
}
