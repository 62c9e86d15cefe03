/*
 * Hands out one SubstituteLogger per name, and all of them share a single event queue.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import event.SubstituteLoggingEvent;
import log.Logger;
import log.LoggerFactory;

public class SubstituteLoggerFactory implements LoggerFactory {

    public boolean postInitialization = false;
    public final Map<String, SubstituteLogger> loggers = new HashMap<String, SubstituteLogger>();
    public final LinkedBlockingQueue<SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<SubstituteLoggingEvent>();

    @Override
    public synchronized Logger getLogger(String name) {
        SubstituteLogger logger = loggers.get(name);
        if (logger == null) {
            // postInitialization is read when a logger is created. Loggers made while it is false
            // record events; loggers made after it turns true discard messages when they have no
            // delegate.
            logger = new SubstituteLogger(name, eventQueue, postInitialization);
            loggers.put(name, logger);
        }
        return logger;
    }


}
