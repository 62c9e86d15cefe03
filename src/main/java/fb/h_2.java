/*
 * Static helpers that build and start objects from a scope, an extra context, a start mode and a
 * block. c applies the mask defaults and forwards to b, while a builds its own q0_2 or v1_2. d
 * runs a block on the calling thread and parks until it completes. e runs a block with extra
 * context, choosing one of three paths by how the context changed.
 */
package fb;

import java.util.concurrent.locks.LockSupport;

public final class h_2 {
    // Bit 1 of the mask selects the empty context, bit 2 the default start.
    public static p0_2 a(k0_2 scope, ma.f_2 context, l0_2 start, ua.p_2 block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            context = ma.h_2.e;
        }
        l0_2 effectiveStart;
        if ((mask & 2) != 0) {
            effectiveStart = l0_2.DEFAULT;
        } else {
            effectiveStart = start;
        }
        ma.f_2 newContext = b5.c_2.c(scope, context);
        q0_2 coroutine;
        // Lazy start modes get a v1_2 that holds the block, and any other mode gets a q0_2. In
        // both cases the start mode is invoked with the new object as both receiver and
        // completion.
        if (effectiveStart.isLazy()) {
            coroutine = new v1_2<>(newContext, block);
        } else {
            coroutine = new q0_2<>(newContext, true);
        }
        effectiveStart.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static final p1_2 b(k0_2 scope, ma.f_2 context, l0_2 start, ua.p_2 block) {
        ma.f_2 newContext = b5.c_2.c(scope, context);
        h2_2 coroutine;
        if (start.isLazy()) {
            coroutine = new w1_2(newContext, block);
        } else {
            coroutine = new h2_2(newContext, true);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static p1_2 c(k0_2 scope, ma.f_2 context, l0_2 start, ua.p_2 block, int mask, Object unused) {
        // For example, mask 3 ignores both the context and start arguments, while mask 0 uses both
        // as given.
        return b(scope, (mask & 1) != 0 ? ma.h_2.e : context, (mask & 2) != 0 ? l0_2.DEFAULT : start, block);
    }

    public static Object d(ma.f_2 context, ua.p_2 block, int mask, Object unused) throws InterruptedException {
        try {
            y_2 failure = null;
            ma.f_2 emptyContext = (mask & 1) != 0 ? ma.h_2.e : context;
            Thread thread = Thread.currentThread();
            ma.e_2.a_2 key = ma.e_2.a_2.e;
            emptyContext.get(key);
            k2_2 holder = k2_2.a;
            b1_2 loop = k2_2.a();
            g0_2 other = v0_2.b;
            // v0_2.b is added only when the loop is not v0_2.b itself and has no entry under key
            // e; otherwise the loop's own context is used.
            ma.f_2 newContext = loop != other && loop.get(key) == null ? loop.plus((ma.f_2) other) : loop;
            f_2 coroutine = new f_2<>(newContext, thread, loop);
            l0_2.DEFAULT.invoke(block, coroutine, coroutine);
            try {
                b1_2 startLoop = coroutine.h;
                if (startLoop != null) {
                    int flag = b1_2.h;
                    // j0(false) before waiting is paired with H(false) in the finally block, so
                    // the pair balances even when waiting ends by interruption or error.
                    startLoop.j0(false);
                }
                try {
                    while (true) {
                        // Interruption is checked on each pass: the InterruptedException is first
                        // given to the object through O, then thrown.
                        if (Thread.interrupted()) {
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.O(interrupted);
                            throw interrupted;
                        }
                        b1_2 currentLoop = coroutine.h;
                        // Without a loop, parking has no time limit. parkNanos can return early,
                        // which is why c0 is checked again on each pass.
                        long parkTime = currentLoop == null ? Long.MAX_VALUE : currentLoop.l0();
                        if (coroutine.c0()) {
                            break;
                        }
                        LockSupport.parkNanos(coroutine, parkTime);
                    }
                } finally {
                    b1_2 endLoop = coroutine.h;
                    if (endLoop != null) {
                        int flag = b1_2.h;
                        endLoop.H(false);
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
            // A y_2 final state means failure, and its field a is thrown; any other state is
            // returned as the result.
            Object state = u1_2.m(coroutine.k0());
            if (state instanceof y_2) {
                failure = (y_2) state;
            }
            if (failure != null) {
                throw failure.a;
            }
            return state;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws by itself, so this throw only satisfies Java's rule that the
            // catch block must not complete normally.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final Object e(ma.f_2 addedContext, ua.p_2 block, ma.d_2 continuation) {
        ma.f_2 context = continuation.getContext();
        ma.f_2 newContext = context.plus(addedContext);
        g0.a_2.i(newContext);
        Object result;
        // Compared by identity: when adding the context changed nothing, the block runs directly
        // on a kb.t_2 wrapper.
        if (newContext == context) {
            kb.t_2 scoped = new kb.t_2<>(newContext, continuation);
            result = n2.d_2.R(scoped, scoped, block);
        } else {
            int flag = ma.e_2.d;
            ma.e_2.a_2 key = ma.e_2.a_2.e;
            if (kotlin.jvm.internal.Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                // When the value under key e is the same, the block runs in place. kb.y_2.c saves
                // state and kb.y_2.a restores it in the finally block, even if the block throws.
                n2_2 sameKeyCoroutine = new n2_2<>(newContext, continuation);
                Object previousState = kb.y_2.c(newContext, null);
                try {
                    result = n2.d_2.R(sameKeyCoroutine, sameKeyCoroutine, block);
                } finally {
                    kb.y_2.a(newContext, previousState);
                }
            } else {
                // Otherwise the block is started through v0.b_2.v on an s0_2, and the result is
                // read from I0().
                s0_2 dispatched = new s0_2<>(newContext, continuation);
                v0.b_2.v(block, dispatched, dispatched, null, 4);
                result = dispatched.I0();
            }
        }
        na.a_2 suspended = na.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
