package app.utils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import coroutine.builders.EventLoop;
import coroutine.builders.ThreadLocalEventLoop;
import coroutine.builders.YieldContext;
import app.coroutines.internal.ArrayQueue;
import app.services.DispatchedContinuation;
import kotlin.jvm.internal.Intrinsics;
import app.http.features.RequestConfig;
import app.http.request.HttpRequest;
import app.http.url.Url;
import app.io.ChunkState;
import app.io.MemoryChunk;
import app.io.channels.ByteReadChannel;
import app.io.memory.BufferCopy;
import app.runtime.Unit;
import app.runtime.coroutines.Continuation;
import app.runtime.coroutines.CoroutineContext;
import app.runtime.internal.ArrayIterator;
import app.runtime.intrinsics.CoroutineSingletons;
import app.runtime.text.NumberConverter;
import app.hms.bridge.ViewModelResolver;
import app.base.BaseFragment;

import com.android.zero.onboard.ui.LoginActivity;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import io.ktor.network.sockets.SocketTimeoutException;
import io.ktor.utils.io.core.InsufficientSpaceException;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LoginNavigator {

    /**
     * The message reads "Socket timeout has expired [url=..., socket_timeout=N] ms". N is
     * "unknown" when the request has no timeout capability or its socket timeout is null.
     */
    public static final SocketTimeoutException createSocketTimeoutException(HttpRequest request, Throwable cause) {
        Intrinsics.checkNotNullParameter(request, "request");
        StringBuilder builder = StringBuilderFactory.newBuilder("Socket timeout has expired [url=").append(request.url)
                .append(", ").append("socket_timeout=");
        RequestConfig.TimeoutConfig timeoutConfig = request.getCapability(RequestConfig.KEY);
        Object timeout;
        if (timeoutConfig == null || (timeout = timeoutConfig.getSocketTimeoutMillis()) == null) {
            timeout = "unknown";
        }
        String message = builder.append(timeout).append("] ms").toString();
        return new SocketTimeoutException(message, cause);
    }

    public static final boolean cancel(ByteReadChannel $this$cancel) {
        Intrinsics.checkNotNullParameter($this$cancel, "$this$cancel");
        return $this$cancel.cancel(null);
    }

    /**
     * Reads the system property "io.ktor.utils.io." plus name. The default is returned when the
     * property is absent, denied by a SecurityException, or not a valid int.
     */
    public static final int getIntProperty(String name, int defaultValue) {
        String value = null;
        try {
            value = System.getProperty("io.ktor.utils.io." + name);
        } catch (SecurityException e) {
            // property access denied; fall back to the default
        }
        if (value != null) {
            Integer parsed = NumberConverter.toIntOrNull(value);
            if (parsed != null) {
                defaultValue = parsed;
            }
        }
        return defaultValue;
    }

    /**
     * Returns the next of the three modes after {@code current}. Mode 0 is always allowed,
     * modes 1 and 2 only when bit 1 or bit 2 of {@code flags} is set.
     */
    public static int nextAllowedMode(int current, int flags) {
        for (int step = 1; step <= 2; step++) {
            // Candidates wrap around, so from 2 the first candidate is 0. Mode 1 needs flags & 1
            // and mode 2 needs flags & 2. For example, current 0 with flags 2 skips 1 and returns
            // 2.
            int candidate = (current + step) % 3;
            int allowed = 0;
            if (candidate == 0 || (candidate != 1 ? candidate == 2 && (flags & 2) != 0 : (flags & 1) != 0)) {
                allowed = 1;
            }
            if (allowed != 0) {
                return candidate;
            }
        }
        // For current 0, 1 or 2, this is reached only from 0 with neither flag bit set.
        return current;
    }

    public static final String getProfileUrl(String id) {
        // A null id, or a null result from StringAppender, falls back to the base profile address.
        if (id != null) {
            String url = StringAppender.append("https://www.app.example/profile/", id);
            if (url != null) {
                return url;
            }
        }
        return "https://www.app.example/profile";
    }

    public static int setHashCode(Set set) {
        // Sums element hash codes with int overflow wrapping and counts null as 0. An empty set
        // gives 0, and the order does not matter. The double complement leaves the value
        // unchanged.
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static final boolean isSecure(Url $this$isSecure) {
        Intrinsics.checkNotNullParameter($this$isSecure, "$this$isSecure");
        return Intrinsics.areEqual($this$isSecure.scheme, "https") || Intrinsics.areEqual($this$isSecure.scheme, "wss");
    }

    public static final Iterator iterator(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator<>(array);
    }

    /**
     * Navigate to LoginActivity to perform login.
     *
     * @param context  {@link Context} object.
     * @param activity {@link Activity}.
     * @param fragment {@link BaseFragment} object. It may be null.
     */
    public static final void startLoginActivity(Context context, Activity activity,
                                                BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Bundle bundle = new Bundle();
        // The same request code goes into the extras and into startActivityForResult.
        bundle.putInt("request_code", 10001);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtras(bundle);
        // With a fragment the result goes to the fragment, otherwise to the activity. context is
        // used only to build the intent.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 10001, null);
        } else {
            ActivityCompat.startActivityForResult(activity, intent, 10001, null);
        }
    }

    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        // -1 marks an unset value, and the key in the format is then left as it is.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static final void readFully(MemoryChunk buffer, byte[] destination, int offset, int length) {
        try {
            ByteBuffer memory = buffer.memory;
            ChunkState state = buffer.state;
            int readPosition = state.readPosition;
            // Readable bytes are writePosition minus readPosition. Fewer than length throws
            // EOFException before anything is copied.
            if ((state.writePosition - readPosition >= length ? 1 : 0) == 0) {
                String message = "Not enough bytes to read a byte array of size " + length + ".";
                throw new EOFException(message);
            }
            Intrinsics.checkNotNullParameter(memory, "$this$copyTo");
            // array() throws on a read-only buffer, so such buffers go through a duplicate, as
            // direct ones do. The duplicate leaves the shared buffer's position untouched.
            if (memory.hasArray() && !memory.isReadOnly()) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length);
            } else {
                memory.duplicate().get(destination, offset, length);
            }
            // The read position advances only after the copy has succeeded.
            buffer.discardExact(length);
        } catch (Throwable undeclared) {
            // Every failure, including the checked EOFException, is rethrown unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    public static final Object readRemaining(ByteReadChannel channel, long limit, Continuation continuation) {
        return channel.readRemaining(limit, 0, continuation);
    }

    public static final Object readRemaining(ByteReadChannel channel, Continuation continuation) {
        // Long.MAX_VALUE puts no practical limit on how much is read.
        return channel.readRemaining(Long.MAX_VALUE, 0, continuation);
    }

    /**
     * Returns the index of the first track whose mime starts with "audio/", or -1. The track is
     * only logged here, not selected on the extractor.
     */
    public static int selectAudioTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString("mime");
            if (mime.startsWith("audio/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + trackFormat);
                return i;
            }
        }
        return -1;
    }

    /**
     * Same as selectAudioTrack, but for "video/".
     */
    public static int selectVideoTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString("mime");
            if (mime.startsWith("video/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + trackFormat);
                return i;
            }
        }
        return -1;
    }

    public static void setCodecSpecificData(MediaFormat format, List list) {
        // Keys are csd-0, csd-1 and so on, in list order. Each element must be a byte[]. wrap does
        // not copy it, so later changes to an array show through.
        for (int i = 0; i < list.size(); i++) {
            format.setByteBuffer(IntAppender.append("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    public static final void writeFully(MemoryChunk destination, MemoryChunk source, int length) {
        try {
            int zero = 0;
            // length must be non-negative and no larger than the source's readable bytes or the
            // destination's free space (limit minus writePosition). Otherwise
            // IllegalArgumentException is thrown. For example, a source at read 2 and write 10
            // accepts at most 8.
            if ((length >= 0 ? 1 : 0) == 0) {
                String message = IntAppender.append("length shouldn't be negative: ", length);
                throw new IllegalArgumentException(message);
            }
            ChunkState sourceState = source.state;
            int sourceWritePosition = sourceState.writePosition;
            int sourceReadPosition = sourceState.readPosition;
            if ((length <= sourceWritePosition - sourceReadPosition ? 1 : 0) == 0) {
                StringBuilder builder = MessageBuilder.create(
                        "length shouldn't be greater than the source read remaining: ", length, " > ");
                ChunkState currentSourceState = source.state;
                String message = builder.append(currentSourceState.writePosition - currentSourceState.readPosition)
                        .toString();
                throw new IllegalArgumentException(message);
            }
            ChunkState destinationState = destination.state;
            int destinationLimit = destinationState.limit;
            int destinationWritePosition = destinationState.writePosition;
            int writeSpace = destinationLimit - destinationWritePosition;
            if ((length <= writeSpace ? 1 : zero) == 0) {
                StringBuilder builder = MessageBuilder.create(
                        "length shouldn't be greater than the destination write remaining space: ", length, " > ");
                ChunkState currentDestinationState = destination.state;
                String message = builder.append(currentDestinationState.limit - currentDestinationState.writePosition)
                        .toString();
                throw new IllegalArgumentException(message);
            }
            ByteBuffer destinationMemory = destination.memory;
            if (writeSpace < length) {
                throw new InsufficientSpaceException("buffer readable content", length, writeSpace);
            }
            // Copies from the source read position to the destination write position, and only
            // then advances both.
            BufferCopy.copyTo(source.memory, destinationMemory, sourceReadPosition, length, destinationWritePosition);
            source.discardExact(length);
            destination.commitWritten(length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Gives up the current thread so that other coroutines on the same dispatcher can run.
     */
    public static final Object yieldCoroutine(Continuation continuation) {
        // ensureActive comes first, so a cancelled coroutine throws instead of yielding.
        CoroutineContext context = continuation.getContext();
        ViewModelResolver.ensureActive(context);
        Continuation intercepted = ContinuationHelper.intercepted(continuation);
        DispatchedContinuation dispatched;
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Object result;
        // Without a DispatchedContinuation there is nothing to yield to, so Unit is returned
        // without suspending.
        if (dispatched == null) {
            result = Unit.INSTANCE;
        } else {
            boolean dispatchNeeded = dispatched.dispatcher.isDispatchNeeded(context);
            int suspended = 1;
            // The continuation is later resumed with Unit in resume mode 1, and this call reports
            // suspension.
            if (dispatchNeeded) {
                dispatched.state = Unit.INSTANCE;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatchYield(context, dispatched);
                result = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // dispatcherWasUnconfined on the YieldContext tells whether the dispatcher
                // declined the yield.
                YieldContext yieldContext = new YieldContext();
                CoroutineContext yieldingContext = context.plus(yieldContext);
                Unit unit = (Unit) (dispatched.state = Unit.INSTANCE);
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatchYield(yieldingContext, dispatched);
                if (yieldContext.dispatcherWasUnconfined) {
                    ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
                    EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                    ArrayQueue queue = eventLoop.unconfinedQueue;
                    // An absent or empty unconfined queue means nothing else is waiting, so no
                    // suspension happens.
                    if ((queue == null || queue.head == queue.tail ? 1 : 0) == 0) {
                        // In an active unconfined loop the continuation is queued and the call
                        // suspends. Otherwise it runs here and the queue is drained. This happens
                        // inside a use-count increment whose decrement runs on both the normal and
                        // the failing path.
                        if (eventLoop.isUnconfinedLoopActive()) {
                            dispatched.state = unit;
                            dispatched.resumeMode = 1;
                            eventLoop.dispatchUnconfined(dispatched);
                        } else {
                            eventLoop.incrementUseCount(true);
                            try {
                                dispatched.run();
                                while (eventLoop.processUnconfinedEvent()) {}
                            } catch (Throwable e) {
                                try {
                                    dispatched.handleFatalException(e, null);
                                } catch (Throwable e1) {
                                    eventLoop.decrementUseCount(true);
                                    throw e1;
                                }
                            }
                            eventLoop.decrementUseCount(true);
                            // The continuation already ran inline, so Unit is returned.
                            suspended = 0;
                        }
                    } else {
                        suspended = 0;
                    }
                    if (suspended != 0) {
                        result = CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * A property named by the method must be a zzai, and it is called with zzg1 and list. Without
     * such a property only hasOwnProperty is handled, and any other name throws
     * IllegalArgumentException.
     */
    public static zzap invokeObjectMethod(zzal zzal1, zzap zzap1, zzg zzg1, List list) {
        zzat zzat1 = (zzat) zzap1;
        if (zzal1.zzt(zzat1.zzi())) {
            zzap zzap2 = zzal1.zzf(zzat1.zzi());
            if (!(zzap2 instanceof zzai)) {
                throw new IllegalArgumentException(String.format("%s is not a function", zzat1.zzi()));
            }
            return ((zzai) zzap2).zza(zzg1, list);
        }
        if (!"hasOwnProperty".equals(zzat1.zzi())) {
            throw new IllegalArgumentException(String.format("Object has no function %s", zzat1.zzi()));
        }
        zzh.zzh("hasOwnProperty", 1, list);
        // zzap.zzk when the first argument, evaluated through zzg1, names a property, else
        // zzap.zzl.
        if (zzal1.zzt(zzg1.zzb((zzap) list.get(0)).zzi())) {
            return zzap.zzk;
        }
        return zzap.zzl;
    }

    public static final long infiniteToZero(long value) {
        // Long.MAX_VALUE becomes 0. Every other value, negatives included, comes back unchanged.
        return value == Long.MAX_VALUE ? 0L : value;
    }

    /**
     * Throws checked types without a throws clause and never returns. The RuntimeException return
     * type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
