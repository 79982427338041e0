// Replacement for Kawa's gnu.expr.ModuleInfo, written from this project's callers: keeps the
// modules that register themselves.
package gnu.expr;

import java.util.ArrayList;
import java.util.List;

public class ModuleInfo {
    private static final List<Object> modules = new ArrayList<>();

    public static synchronized void register(Object module) {
        modules.add(module);
    }
}
