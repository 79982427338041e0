// Replacement for Kawa's gnu.expr.ModuleBody, written from this project's callers: a module whose
// procedures are ModuleMethods, matched and applied by selector in its matchN and applyN.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
    /** Runs the module's body; a module with no body does nothing. */
    public void run() {
    }

    /** Puts the caller's consumer back and rethrows the body's failure, if any. */
    public static void runCleanup(CallContext context, Throwable failure, Consumer consumer) {
        context.consumer = consumer;
        if (failure != null) {
            throw ModuleBody.<RuntimeException>rethrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private Object unknown(ModuleMethod method) {
        throw new IllegalArgumentException("no procedure " + method + " in " + getClass().getName());
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        return unknown(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return unknown(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return unknown(method);
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        return unknown(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return unknown(method);
    }

    /** Calls with more than four arguments, or to a method taking any number of them. */
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        return unknown(method);
    }

    public int match0(ModuleMethod proc, CallContext context) {
        return matched(proc, context, 0);
    }

    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        context.value1 = value1;
        return matched(proc, context, 1);
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        context.value1 = value1;
        context.value2 = value2;
        return matched(proc, context, 2);
    }

    public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context) {
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        return matched(proc, context, 3);
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        return matched(proc, context, 4);
    }

    /** Accepts the call; ModuleMethod has already checked that the count fits the method. */
    private static int matched(ModuleMethod proc, CallContext context, int count) {
        context.proc = proc;
        context.pc = count;
        return 0;
    }
}
