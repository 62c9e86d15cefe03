/*
 * Stands in for a logger until a real delegate is set, choosing at each call where the message
 * goes. The message goes to the delegate, to a logger that discards it, or to a recorder that
 * queues events for later. Equality and hashing use only the name.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.Queue;

import event.EventRecordingLogger;
import event.LoggingEvent;
import event.SubstituteLoggingEvent;
import log.Logger;

public class SubstituteLogger implements Logger {

    public final String name;
    /**
     * Volatile, so a delegate set on one thread is seen by log calls on other threads.
     */
    public volatile Logger _delegate;
    public EventRecordingLogger eventRecordingLogger;

    public Method logMethodCache;

    public Queue<SubstituteLoggingEvent> eventQueue;

    public final boolean useNOPLogger;

    public SubstituteLogger(String name, Queue<SubstituteLoggingEvent> eventQueue, boolean useNOPLogger) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNOPLogger = useNOPLogger;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void log(String msg) {
        Logger delegate;
        // With no delegate and useNOPLogger false, the first call creates the recorder and later
        // calls reuse it. Once a delegate is set, messages go straight to it.
        if (_delegate != null) {
            delegate = _delegate;
        } else if (useNOPLogger) {
            delegate = NopLogger.INSTANCE;
        } else {
            // events are recorded until a real delegate is set
            if (eventRecordingLogger == null) {
                eventRecordingLogger = new EventRecordingLogger(this, eventQueue);
            }
            delegate = eventRecordingLogger;
        }
        delegate.log(msg);
    }

    /**
     * The reflective lookup runs only once. The answer and the found method are cached, so later
     * calls return the stored result. A delegate must be set before the first call.
     */
    public boolean hasLogMethod() {
        if (logMethodFound != null) {
            return logMethodFound;
        }

        try {
            logMethodCache = _delegate.getClass().getMethod("log", LoggingEvent.class);
            logMethodFound = Boolean.TRUE;
        }
        catch (NoSuchMethodException e) {
            logMethodFound = Boolean.FALSE;
        }

        return logMethodFound;

    }

    public Boolean logMethodFound;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SubstituteLogger.class != o.getClass()) return false;

        SubstituteLogger that = (SubstituteLogger) o;

        // Two substitutes with the same name are equal, whatever their delegates or queues.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
