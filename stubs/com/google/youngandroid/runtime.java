// Replacement for the YAIL runtime (com.google.youngandroid.runtime), written from this project's
// callers: the environments of the current screen, calls to components and primitives with their
// arguments coerced to the declared types, and the list primitives. A YAIL list is kept as YAIL
// keeps it: a list headed by the *list* marker, which lengths and indexes never count.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    /** Boolean.FALSE unless a live (REPL) session sets it. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The current form. */
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St = null;
    /** A live session's form environment, where the live host binds the screen's name to its form. */
    public static Environment $Sttest$Mnenvironment$St;
    /** A live session's global variables. */
    public static Environment $Sttest$Mnglobal$Mnvar$Mnenvironment$St;

    private static final SimpleSymbol LIST_MARKER = SimpleSymbol.valueOf("*list*");
    private static final Object NOT_COERCED = new Object();

    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 2, "yail-list-add-to-list!", -4095);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, "yail-list-get-item", 8194);
    public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 4, "yail-list-length", 4097);
    public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 5, "string-split", 8194);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 6, "yail-equal?", 8194);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 7, "get-start-value", 0);
    public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue =
            new ModuleMethod($instance, 8, "open-another-screen-with-start-value", 8194);

    /** The module's setup: makes the live session's environments once. */
    @Override
    public void run() {
        if ($Sttest$Mnenvironment$St == null) {
            $Sttest$Mnenvironment$St = Environment.make("*test-environment*");
            $Sttest$Mnglobal$Mnvar$Mnenvironment$St = Environment.make("*test-global-var-environment*");
        }
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    private static boolean inRepl() {
        return $Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    }

    /** Calls the current form's public method of that name, as the framework reaches a screen's members. */
    private static Object callForm(String method, Object... args) {
        return call($Stthis$Mnform$St, method, args);
    }

    private static Object call(Object target, String method, Object[] args) {
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
        if (inRepl()) {
            $Sttest$Mnenvironment$St.put(name, value);
        } else {
            callForm("addToFormEnvironment", name, value);
        }
        return null;
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        if (inRepl()) {
            return $Sttest$Mnenvironment$St.isBound(name) ? $Sttest$Mnenvironment$St.get(name) : defaultValue;
        }
        return callForm("lookupInFormEnvironment", name, defaultValue);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        if (inRepl()) {
            $Sttest$Mnglobal$Mnvar$Mnenvironment$St.put(name, value);
        } else {
            callForm("addToGlobalVarEnvironment", name, value);
        }
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        Environment globals;
        try {
            globals = inRepl() ? $Sttest$Mnglobal$Mnvar$Mnenvironment$St
                    : (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return globals != null && globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    /** A component given by name is looked up in the current form's environment. */
    private static Object lookupComponent(Object component) {
        return component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component, Boolean.FALSE) : component;
    }

    /**
     * Builds the component in the container bound to containerName, binds it under name, applies
     * initThunk unless it is FALSE, and has the form initialize it.
     */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) {
        try {
            Object component = Invoke.make.apply2(type, lookupComponent(containerName));
            addToCurrentFormEnvironment((Symbol) name, component);
            if (initThunk != Boolean.FALSE) {
                ((Procedure) initThunk).apply0();
            }
            ((Form) $Stthis$Mnform$St).callInitialize(component);
            return component;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        Object[] values = coerceArgs(method.toString(), args, types);
        return sanitizeComponentData(call(lookupComponent(component), method.toString(), values));
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) {
        Object[] values = coerceArgs(name.toString(), args, types);
        try {
            return ((Procedure) procedure).applyN(values);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        call(lookupComponent(component), property.toString(), coerceArgs(property.toString(), LList.list1(value), LList.list1(type)));
        return Values.empty;
    }

    /** The arguments coerced to their types; one that can't be coerced signals a runtime error. */
    private static Object[] coerceArgs(String operation, Object args, Object types) {
        List<Object> values = new ArrayList<>();
        for (Object arg : (LList) args) {
            values.add(arg);
        }
        Iterator<Object> typeList = ((LList) types).iterator();
        for (int i = 0; i < values.size(); i++) {
            Object coerced = coerce(values.get(i), typeList.hasNext() ? typeList.next().toString() : "any");
            if (coerced == NOT_COERCED) {
                signalRuntimeError("The operation " + operation + " cannot accept the arguments: "
                        + getDisplayRepresentation(new Pair(LIST_MARKER, args)), "Bad arguments to " + operation);
            }
            values.set(i, coerced);
        }
        return values.toArray();
    }

    private static Object coerce(Object value, String type) {
        switch (type) {
            case "text":
                // Only text, numbers and symbols pass as text in this stub; the YAIL runtime's
                // text coercion also accepts booleans, giving "true" or "false".
                return value instanceof CharSequence || value instanceof Number || value instanceof Symbol
                        ? getDisplayRepresentation(value) : NOT_COERCED;
            case "number":
                Number number = toNumber(value);
                return number == null ? NOT_COERCED : number;
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCED;
            case "list":
                return isYailList(value) ? value : NOT_COERCED;
            // Any other declared type passes the value through unchecked here, whereas the YAIL
            // runtime checks that an argument declared with a component type is such a component.
            default:
                return value;
        }
    }

    /** Numbers, and texts that read as numbers (integers as IntNum); null for anything else. */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) sanitizeComponentData(value);
        }
        if (!(value instanceof CharSequence)) {
            return null;
        }
        String text = value.toString().trim();
        try {
            return IntNum.make(Long.parseLong(text));
        } catch (NumberFormatException notInteger) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException notNumber) {
                return null;
            }
        }
    }

    /** Java lists become YAIL lists and Java integers IntNum; other values stay. */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
            return IntNum.make(((Number) data).longValue());
        }
        // Only java.util.List values become YAIL lists in this stub; the YAIL runtime also turns
        // other Java collections and arrays into YAIL lists.
        if (data instanceof List) {
            Object[] items = ((List<?>) data).toArray();
            for (int i = 0; i < items.length; i++) {
                items[i] = sanitizeComponentData(items[i]);
            }
            return makeList(items);
        }
        return data;
    }

    private static Pair makeList(Object[] items) {
        return new Pair(LIST_MARKER, LList.makeList(items, 0));
    }

    private static boolean isYailList(Object value) {
        return value instanceof Pair && ((Pair) value).getCar() == LIST_MARKER;
    }

    /** The items of a YAIL list, without the marker. */
    private static LList items(Object yailList) {
        return (LList) ((Pair) yailList).getCdr();
    }

    private static int length(Object yailList) {
        int length = 0;
        for (Object rest = items(yailList); rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            length++;
        }
        return length;
    }

    /** The text a user is shown for the value. */
    public static String getDisplayRepresentation(Object value) {
        if (isYailList(value)) {
            StringJoiner text = new StringJoiner(" ", "(", ")");
            for (Object item : items(value)) {
                text.add(getDisplayRepresentation(item));
            }
            return text.toString();
        }
        return value instanceof Symbol ? ((Symbol) value).getName() : String.valueOf(value);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object yailForEach(Object procedure, Object list) {
        if (!isYailList(list)) {
            signalRuntimeError("The second argument to foreach is not a list. The second argument is: "
                    + getDisplayRepresentation(list), "Bad list argument to foreach");
        }
        try {
            for (Object item : items(list)) {
                ((Procedure) procedure).apply1(item);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return null;
    }

    /** A start value is JSON text; a list comes back as a YAIL list. */
    private static Object fromJson(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Object[] items = new Object[array.length()];
            for (int i = 0; i < items.length; i++) {
                items[i] = fromJson(array.opt(i));
            }
            return makeList(items);
        }
        return sanitizeComponentData(value);
    }

    private static Object toJson(Object value) {
        if (isYailList(value)) {
            JSONArray array = new JSONArray();
            for (Object item : items(value)) {
                array.put(toJson(item));
            }
            return array;
        }
        return value instanceof CharSequence || value instanceof Symbol ? value.toString() : value;
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                return makeList(args);
            case 2:
                Pair last = (Pair) args[0];
                while (last.getCdr() instanceof Pair) {
                    last = (Pair) last.getCdr();
                }
                last.setCdr(LList.makeList(args, 1));
                return Values.empty;
            default:
                return super.applyN(method, args);
        }
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        if (method.selector != 7) {
            return super.apply0(method);
        }
        String startValue = ((Form) $Stthis$Mnform$St).getStartValue();
        try {
            return fromJson(new JSONTokener(startValue).nextValue());
        } catch (JSONException notJson) {
            return startValue;
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object list) throws Throwable {
        if (method.selector != 4) {
            return super.apply1(method, list);
        }
        return IntNum.make(length(list));
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 3:
                int index = ((Number) arg2).intValue();
                int length = length(arg1);
                if (index < 1 || index > length) {
                    signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
                            + length + ": " + getDisplayRepresentation(arg1), "Invalid list operation");
                }
                Object rest = items(arg1);
                for (int i = 1; i < index; i++) {
                    rest = ((Pair) rest).getCdr();
                }
                return ((Pair) rest).getCar();
            case 5:
                return makeList(arg1.toString().split(Pattern.quote(arg2.toString()), -1));
            case 6:
                Number a = toNumber(arg1);
                Number b = toNumber(arg2);
                if (a != null && b != null) {
                    return a instanceof IntNum && b instanceof IntNum ? a.equals(b) : a.doubleValue() == b.doubleValue();
                }
                return getDisplayRepresentation(arg1).equals(getDisplayRepresentation(arg2));
            case 8:
                Object startValue = toJson(arg2);
                ((Form) $Stthis$Mnform$St).switchFormWithStartValue(arg1.toString(),
                        startValue instanceof String ? JSONObject.quote((String) startValue) : String.valueOf(startValue));
                return Values.empty;
            default:
                return super.apply2(method, arg1, arg2);
        }
    }
}
