// Replacement for Kawa's gnu.kawa.functions.GetNamedPart, written from this project's callers:
// (object, name) gives a procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    private GetNamedPart() {
        super("get-named-part");
    }

    @Override
    public Object applyN(Object[] args) {
        Object target = args[0];
        String name = args[1].toString();
        return new Procedure(name) {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable {
                return invoke(target, name, methodArgs);
            }
        };
    }

    /** Calls the first public method of that name whose parameters take the arguments. */
    static Object invoke(Object target, String name, Object[] args) throws Throwable {
        // Class.getMethods returns methods in no set order, so where two overloads both fit, which
        // one runs is not fixed here; Kawa's calls choose the most specific fitting method.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] converted = convert(method.getParameterTypes(), args);
                if (converted != null) {
                    try {
                        return method.invoke(target, converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name + " for " + args.length + " arguments");
    }

    /** The arguments as the parameter types take them, or null where one does not fit. */
    static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            if (arg instanceof Number && (type == int.class || type == Integer.class)) {
                arg = ((Number) arg).intValue();
            } else if (arg instanceof Number && (type == long.class || type == Long.class)) {
                arg = ((Number) arg).longValue();
            } else if (arg instanceof Number && (type == double.class || type == Double.class)) {
                arg = ((Number) arg).doubleValue();
            } else if (arg instanceof Number && (type == float.class || type == Float.class)) {
                arg = ((Number) arg).floatValue();
            } else if (arg instanceof CharSequence && type == String.class) {
                arg = arg.toString();
            }
            if (arg == null ? type.isPrimitive() : !MethodType.methodType(type).wrap().returnType().isInstance(arg)) {
                return null;
            }
            converted[i] = arg;
        }
        return converted;
    }
}
