// Replacement for Kawa's gnu.mapping.SimpleSymbol, written from this project's callers: symbols
// are shared by name, so two symbols of one name are the same object once resolved.
package gnu.mapping;

import java.io.ObjectStreamException;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The one shared symbol of this name. */
    public static SimpleSymbol valueOf(String name) {
        return TABLE.computeIfAbsent(name, SimpleSymbol::new);
    }

    public Object readResolve() throws ObjectStreamException {
        return TABLE.computeIfAbsent(name, key -> this);
    }
}
