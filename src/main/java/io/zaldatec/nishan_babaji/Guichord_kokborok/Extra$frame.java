/*
 * Routes calls on the screen's Scheme procedure objects to Java methods by selector number.
 * Extra's constructor builds each ModuleMethod with this frame and a selector. When such a
 * procedure is called, the Kawa runtime first calls the matching matchN to check the arguments and
 * store them in a CallContext, then applyN runs the case for that selector. Instance-method cases
 * go through $main, while static helpers are called on Extra directly. Selector numbers here have
 * to agree with those in Extra's constructor, and each matchN switch lists exactly the selectors
 * its applyN handles.
 */
package io.zaldatec.nishan_babaji.Guichord_kokborok;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Extra's constructor makes one frame per screen instance and hands it to every ModuleMethod it
 * creates.
 */
public class Extra$frame extends ModuleBody {
    /**
     * Screen instance set by Extra's constructor right after it creates the frame; cases that call
     * instance methods dereference it, so it must be set before any such procedure is applied.
     */
    Extra $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Zero-argument selectors: the unnamed thunks built in Extra's constructor plus $define
        // (18) and Extra$Initialize (22), the only two here that need $main.
        switch (method.selector) {
            case 17:
                return Extra.nullValue();
            case 18:
                this.$main.$define();
                // $define returns nothing in Java, so Values.empty is handed back as the no-value
                // result.
                return Values.empty;
            case 19:
                return Extra.makeYailList();
            case 20:
                return Extra.setFormProperties();
            case 22:
                return this.$main.Extra$Initialize();
            case 23:
                return Extra.setListViewStyle();
            case 24:
                return Extra.setListViewStyle1();
            case 26:
                return Extra.setPrivacyPolicyStyle();
            case 27:
                return Extra.setPrivacyPolicyStyle1();
            case 28:
                return Extra.setFavoriteListNamespace();
            case 29:
                return Extra.setFavoriteListNamespace1();
            // Selectors not handled in this switch fall back to ModuleBody's own handling.
            default:
                return super.apply0(method);
        }
    }

    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        // Accepts exactly the selectors apply0 handles; a selector added to one switch but not the
        // other would be matched yet unhandled, or never reach apply0.
        switch (proc.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 29:
                // pc records the argument count, as the other match methods do with 1, 2 and 4;
                // returning 0 accepts the call.
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) {
        try {
            switch (method.selector) {
                // Selector 4 also appears in apply2 because lookup-in-form-environment takes an
                // optional default; this one-argument form uses the overload that defaults to
                // FALSE.
                case 1:
                    return this.$main.getSimpleName(arg1);
                case 2:
                    this.$main.androidLogForm(arg1);
                    return Values.empty;
                case 4:
                    return this.$main.lookupInFormEnvironment((Symbol) arg1);
                case 6:
                    // Turns the Java boolean into the Boolean objects that Scheme code tests
                    // against.
                    if (this.$main.isBoundInFormEnvironment((Symbol) arg1)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                case 11:
                    this.$main.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.$main.sendError(arg1);
                    return Values.empty;
                case 13:
                    this.$main.processException(arg1);
                    return Values.empty;
                case 21:
                    return Extra.addFavoriteItem(arg1);
                default:
                    return super.apply1(method, arg1);
            }
        } catch (Throwable thrown) {
            // Checked Throwables from the called methods pass through unchanged, even though
            // apply1 declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        // Selectors 1, 2, 11, 12 and 21 take any object; 4, 6 and 13 check value1's type first and
        // refuse the call with a nonzero code on a mismatch.
        switch (proc.selector) {
            case 1:
            case 2:
            case 11:
            case 12:
            case 21:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 4:
                // Checked here so the Symbol cast in apply1 cannot fail once the call is accepted.
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 13:
                // Only an Extra instance is accepted as the argument for selector 13.
                if (!(value1 instanceof Extra)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                return super.match1(proc, value1, context);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
        try {
            // Selectors 3, 4 and 7 cast arg1 to Symbol, which match2 has already checked; 8, 10
            // and 16 pass both objects on as they are.
            switch (method.selector) {
                case 3:
                    this.$main.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 4:
                    return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
                case 7:
                    this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 8:
                    this.$main.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    return this.$main.lookupHandler(arg1, arg2);
                default:
                    return super.apply2(method, arg1, arg2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        switch (proc.selector) {
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 4:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 8:
            case 10:
            case 16:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            // Selector 9 queues a component, 14 and 15 dispatch events, and 25 runs the list
            // view's Click handler with its four event arguments.
            switch (method.selector) {
                case 9:
                    this.$main.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    // The boolean result becomes Boolean.TRUE or Boolean.FALSE for Scheme.
                    return this.$main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE :
                            Boolean.FALSE;
                case 15:
                    // Any third argument other than the Boolean.FALSE object counts as true,
                    // including null or Boolean.TRUE, following Scheme truthiness.
                    this.$main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                    return Values.empty;
                case 25:
                    return this.$main.List_View_Image_and_Text1$Click(arg1, arg2, arg3, arg4);
                default:
                    return super.apply4(method, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
        switch (proc.selector) {
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 14:
                // Each argument is checked and stored before the next one is looked at. The
                // returned code differs by argument position, from -786431 for the first to
                // -786428 for the fourth.
                if (!(value1 instanceof Extra)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                context.value3 = value3;
                if (!(value4 instanceof String)) {
                    return -786428;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof Extra)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                context.value3 = value3;
                // For selector 15 the fourth argument is stored without a type check.
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            // Selector 25's four event arguments are taken as they are, with no checks.
            case 25:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            default:
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }

    /**
     * Relies on erasure: the cast to T is not checked at run time, so any Throwable, checked or
     * not, is rethrown as itself without a throws clause. It never returns; the RuntimeException
     * return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
