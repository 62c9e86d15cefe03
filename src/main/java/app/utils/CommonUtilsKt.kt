@file:JvmName("CommonUtilsKt")

package app.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import bytechannel.ByteBufferReader
import bytechannel.ByteReader
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.User
import com.google.android.libraries.maps.fu.zzt
import com.google.android.libraries.maps.iw.zzv
import com.google.android.libraries.maps.lc.zzcm
import com.google.android.libraries.maps.lv.zzp
import com.google.android.libraries.maps.lv.zzu
import app.serial.support.JsonSupport
import json.JsonDecoder
import json.JsonElement
import json.JsonObject
import app.serialization.json.JsonPrimitive
import jsontree.TreeJsonDecoder
import data.json.JsonMapper
import polymorphic.AbstractPolymorphicSerializer
import scheduling.DefaultDelayProvider
import scheduling.DelayScheduler
import serialization.DeserializationStrategy
import symbols.Symbol
import v4.AppContextHolder
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Wraps the whole array, so the reader's range is always offset 0 through content.size.
 */
fun createByteReader(content: ByteArray): ByteReader = ByteBufferReader(ByteBuffer.wrap(content, 0, content.size))

@JvmField
public val EMPTY_MARKER: Symbol = Symbol("EMPTY")

@JvmField
public val OFFER_SUCCESS_MARKER: Symbol = Symbol("OFFER_SUCCESS")

@JvmField
public val OFFER_FAILED_MARKER: Symbol = Symbol("OFFER_FAILED")

@JvmField
public val POLL_FAILED_MARKER: Symbol = Symbol("POLL_FAILED")

@JvmField
public val ENQUEUE_FAILED_MARKER: Symbol = Symbol("ENQUEUE_FAILED")

@JvmField
public val ON_CLOSE_HANDLER_INVOKED_MARKER: Symbol = Symbol("ON_CLOSE_HANDLER_INVOKED")

/**
 * The cause is attached through initCause, so callers see it as the exception's cause.
 */
public fun newCancellationException(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).apply { initCause(cause) }

public fun throwEofForDiscardWrite(requested: Int, discarded: Int): Nothing {
    throw EOFException("Unable to discard $requested bytes: only $discarded available for writing")
}

/**
 * Compares two nullable [Comparable] objects.
 * `null` is treated as a minimal possible value.
 */
public fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    // Identity check first, so two nulls compare equal (0) before either null branch can run.
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    return first.compareTo(second)
}

/**
 * Array polymorphism and non-polymorphic serializers decode directly; only object-form polymorphic
 * input goes through the tree path.
 */
public fun decodePolymorphic(decoder: JsonDecoder, deserializer: DeserializationStrategy<*>): Any? {
    if (deserializer !is AbstractPolymorphicSerializer<*> || decoder.json().configuration.useArrayPolymorphism) {
        return deserializer.deserialize(decoder)
    }
    // The whole value is read as a tree so the discriminator can be looked up before the concrete
    // serializer is chosen.
    val tree = decoder.decodeJsonElement()
    val descriptor = deserializer.descriptor
    if (tree !is JsonObject) {
        throw JsonSupport.decodingError(-1,
            "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName()}, " +
                "but had ${tree::class}"
        )
    }
    val jsonTree = tree
    val discriminator = decoder.json().configuration.classDiscriminator
    // A missing discriminator leaves type null; findSerializerOrNull then decides whether a
    // default serializer applies.
    val element = jsonTree[discriminator] as JsonElement?
    var type: String? = null
    if (element != null) {
        // A discriminator that is an object or array is rejected rather than read as a string.
        val primitive = element as? JsonPrimitive
            ?: throw IllegalArgumentException("Element ${element::class} is not a JsonPrimitive")
        type = primitive.content()
    }
    val actualSerializer = deserializer.findSerializerOrNull(decoder, type)
    return if (actualSerializer == null) {
        throw JsonSupport.decodingErrorWithInput(-1, "Polymorphic serializer was not found for ${if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"}", jsonTree.toString())
    } else {
        // The discriminator key is passed along so the concrete decoder can skip it instead of
        // treating it as an unknown field.
        TreeJsonDecoder(decoder.json(), jsonTree, discriminator, actualSerializer.descriptor).decodeSerializableValue(actualSerializer)
    }
}


inline fun hide(view: View) {
    view.visibility = View.GONE
}

inline fun show(view : View) {
  view.visibility = View.VISIBLE
}


fun isCurrentUser(context: Context, userID: String?) : Boolean{
    val sharedpref = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
    val userJson = sharedpref.getString("user_object", "")
    // An absent or empty stored user gives null, which makes the result false.
    val currentUser = if (userJson.isNullOrEmpty()) null else JsonMapper.instance.fromJson(userJson, User::class.java)
    currentUser?.let {
        // A null id on either side is never a match, even when both are null.
        if(it.userId != null && userID != null && it.userId==userID){
            return true
        }
    }
    return false
}

fun hasUserPermission(context: Context) : Boolean {
    val sharedpref = context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
    val permission =  sharedpref.getInt("user_permission",0)
    // Only bit 2 of the stored flags counts; with no stored value the default 0 gives false.
    return permission and 2 != 0
}

fun doNothing(context: Context, userId : String) {

}


suspend fun awaitDelay(delayMillis: Long) {
    // Zero or negative delays return at once without suspending.
    if (delayMillis <= 0) return // don't park if delay <= 0
    kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
        if (delayMillis < Long.MAX_VALUE) {
            findDispatchInterceptor(continuation.context).scheduleResumeAfterDelay(delayMillis, continuation)
        }
    }
}

/**
 * Uses the dispatcher's own delay support when it has one, otherwise the default provider.
 */
public fun findDispatchInterceptor(context: CoroutineContext): DelayScheduler =
    context[ContinuationInterceptor] as? DelayScheduler ?: DefaultDelayProvider.defaultDelay

public fun throwEofForDiscardRead(requested: Int, discarded: Int): Nothing {
    throw EOFException("Unable to discard $requested bytes: only $discarded available for reading")
}

/**
 * Keeps only the capitalised first letters of the first two space-separated words, e.g. "john
 * ronald smith" gives "JR".
 */
fun toPascalCase(name: String): String {
    var string = ""
    if (!TextUtils.isEmpty(name)) {
        val canchy = name.split(" ".toRegex()).toTypedArray()
        for (i in canchy.indices) {
            // Empty pieces from repeated spaces add nothing but still count as a word, so "a  b"
            // gives "A".
            if (canchy[i].length > 0) string += WordUtils.capitalize(canchy[i][0].toString()) + ""
            if (i == 1) break
        }
    }
    return string
}

fun showShortToast(context: Context, msg:String){
    Toast.makeText(
        context,
        msg,
        Toast.LENGTH_SHORT
    ).show()
}

fun showLongToast(context: Context, msg:String){
    Toast.makeText(
        context,
        msg,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Decodes vertex data into [decodedOut], starting at [decodedOutPos].
 *
 * @param vertices The input data.
 * @param encoding The encoding used to pack the data.
 * @param dimension The number of coordinates per vertex.
 * @param decodedOut The output array for decoded data.
 * @param decodedOutPos The decoding position in the output array.
 * @return The number of ints written.
 * @throws IOException if the data is malformed or the encoding is unknown.
 */
@Throws(IOException::class)
fun decodeVertices(vertices: zzp, encoding: zzcm, dimension: Int,
                   decodedOut: IntArray, decodedOutPos: Int): Int {
    var decodedLen = 0
    // Only the 2-D delta-varint case reads straight from the iterator; all other cases go through
    // the stream reader.
    if (encoding === zzcm.ENCODING_DELTA_VARINT && dimension == 2) {
        // Special case: read zigzag delta varints straight from the byte iterator
        val varintReader = vertices.iterator() as zzu
        var coordX = 0
        var coordY = 0
        var even = true
        while (varintReader.hasNext()) {
            var `val`: Int
            try {
                // A negative byte has the high bit set, meaning another varint byte follows; each
                // byte adds 7 bits.
                `val` = varintReader.zza().toInt()
                if (`val` < 0) {
                    val byte1 = varintReader.zza()
                    `val` = `val` and 0x7f or (byte1.toInt() and 0x7f shl 7)
                    if (byte1 < 0) {
                        val byte2 = varintReader.zza()
                        `val` = `val` or (byte2.toInt() and 0x7f shl 14)
                        if (byte2 < 0) {
                            val byte3 = varintReader.zza()
                            `val` = `val` or (byte3.toInt() and 0x7f shl 21)
                            if (byte3 < 0) {
                                var byte4 = varintReader.zza()
                                `val` = `val` or (byte4.toInt() and 0x7f shl 28)
                                // fully consume the value
                                while (byte4 < 0) byte4 = varintReader.zza()
                            }
                        }
                    }
                }
            } catch (ex: ArrayIndexOutOfBoundsException) {
                throw IOException("Invalid vertex data", ex)
            }
            // Zigzag decode: 0 to 0, 1 to -1, 2 to 1, 3 to -2. Each result is a delta added to the
            // running x or y.
            val coordPart = `val` ushr 1 xor -(`val` and 1)
            if (even) {
                coordX += coordPart
                decodedOut[decodedOutPos + decodedLen] = coordX
            } else {
                coordY += coordPart
                decodedOut[decodedOutPos + decodedLen] = coordY
            }
            even = !even
            decodedLen++
        }
        // Values alternate x then y, so an odd count means the last vertex has no y.
        if (!even) {
            throw IOException("Odd number of vertices")
        }
        return decodedLen
    }
    val buffer: InputStream = vertices.zzf()
    val varintReader = zzv(buffer)
    // The branches follow the declaration order of the encoding's constants, so reordering that
    // enum changes which decoder runs.
    when (encoding.ordinal) {
        1 -> {
            while (varintReader.available() > 0) {
                // Each value is written as read, with no running sum.
                decodedOut[decodedOutPos + decodedLen] = zzt.zzb(varintReader)
                decodedLen++
            }
        }
        2 -> {
            while (varintReader.available() > 0) {
                decodedOut[decodedOutPos + decodedLen] = varintReader.readShort().toInt()
                decodedLen += 1
            }
        }
        3 -> if (dimension == 3) {
            // Three coordinates per vertex
            var coordX = 0
            var coordY = 0
            var coordZ = 0
            while (varintReader.available() > 0) {
                coordX += zzt.zzb(varintReader)
                // Each value is a delta from the previous vertex, so coordinates are running sums
                // per axis.
                coordY += zzt.zzb(varintReader)
                coordZ += zzt.zzb(varintReader)
                decodedOut[decodedOutPos + decodedLen] = coordX
                decodedOut[decodedOutPos + decodedLen + 1] = coordY
                decodedOut[decodedOutPos + decodedLen + 2] = coordZ
                decodedLen += 3
            }
        } else {
            var coordX = 0
            var coordY = 0
            while (varintReader.available() > 0) {
                coordX += zzt.zzb(varintReader)
                coordY += zzt.zzb(varintReader)
                decodedOut[decodedOutPos + decodedLen] = coordX
                decodedOut[decodedOutPos + decodedLen + 1] = coordY
                decodedLen += 2
            }
        }
        else -> throw IOException("Unknown vertex encoding :${encoding}")
    }
    return decodedLen
}

/**
 * Decodes up to [length] bytes of zigzag delta varints (alternating x and y) into [decodedOut].
 *
 * @return The number of ints written.
 * @throws IOException if the data is malformed or holds an odd number of values.
 */
@Throws(IOException::class)
fun decodeDeltaVarintVertices(bytes: ByteArray, length: Int, decodedOut: IntArray): Int {
    // length can only shorten the input; a length beyond the array is clamped to its size.
    val end = Math.min(bytes.size, length)
    var decodedLen = 0
    var coordY = 0
    var coordX = 0
    var even = true
    var pos = 0
    while (pos < end) {
        var value: Int
        try {
            value = bytes[pos++].toInt()
            if (value < 0) {
                val byte1 = bytes[pos++]
                value = value and 0x7f or (byte1.toInt() and 0x7f shl 7)
                if (byte1 < 0) {
                    val byte2 = bytes[pos++]
                    value = value or (byte2.toInt() and 0x7f shl 14)
                    if (byte2 < 0) {
                        val byte3 = bytes[pos++]
                        value = value or (byte3.toInt() and 0x7f shl 21)
                        if (byte3 < 0) {
                            var byte4 = bytes[pos++]
                            value = value or (byte4.toInt() and 0x7f shl 28)
                            // fully consume the value
                            while (byte4 < 0) byte4 = bytes[pos++]
                        }
                    }
                }
            }
        } catch (ex: ArrayIndexOutOfBoundsException) {
            throw IOException("Invalid vertex data", ex)
        }
        val coordPart = value ushr 1 xor -(value and 1)
        if (even) {
            coordX += coordPart
            // Output always starts at index 0, and decodedOut must hold one int per varint.
            decodedOut[decodedLen] = coordX
        } else {
            coordY += coordPart
            decodedOut[decodedLen] = coordY
        }
        even = !even
        decodedLen++
    }
    if (!even) {
        throw IOException("Odd number of vertices")
    }
    return decodedLen
}

/**
 * Counts encoded ints, not vertices: for varint encodings every byte without the high bit ends one
 * value.
 */
fun countVertices(bytes: ByteArray, encoding: zzcm): Int {
    var res = 0
    val length = bytes.size
    when (encoding.ordinal) {
        1,
        3 -> for (i in 0 until length) {
            if (bytes[i] >= 0) {
                res++
            }
        }
        // Two bytes per short; a trailing odd byte is ignored.
        2 -> res = bytes.size / 2
        else -> throw IOException("Unknown vertex encoding :${encoding}")
    }
    return res
}

public fun joinWithColons(T1: String, T2: String, T3: String): String {
    // The capacity equals the final length, so the builder never grows.
    return StringBuilder(T1.length + 2 + T2.length + T3.length).let {
        it.append(T1)
        it.append(":")
        it.append(T2)
        it.append(":")
        it.append(T3)
        it.toString()
    }
}

public fun concatWithColon(T1:String,T2: String): String {
    return StringBuilder(T1.length + 1 + T2.length).let {
        it.append(T1)
        it.append(":")
        it.append(T2)
        it.toString()
    }
}
