/*
 * Base for loggers that survive serialization: readResolve swaps a deserialized copy for the
 * logger registered under the same name. The base getName returns null, so subclasses supply the
 * name that the lookup uses.
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import log.Logger;
import log.LoggerRegistry;

public abstract class SerializableLogger implements Logger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    public Object readResolve() throws ObjectStreamException {
        return LoggerRegistry.getLogger(this.getName());
    }

    @Override
    public String getName() {
        return null;
    }
}
