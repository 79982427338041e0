// Replacement for Kawa's gnu.expr.ModuleMethod, written from this project's callers: a procedure
// of a ModuleBody, found there by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    /** (max << 12) | min; negative for any number of arguments. */
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name);
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
    }

    private boolean accepts(int count) {
        return count >= (numArgs & 0xFFF) && (numArgs < 0 || count <= numArgs >> 12);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (!accepts(args.length)) {
            throw new IllegalArgumentException("call to " + this + " with " + args.length + " arguments");
        }
        if (numArgs < 0 || args.length > 4) {
            return module.applyN(this, args);
        }
        CallContext context = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0: code = module.match0(this, context); break;
            case 1: code = module.match1(this, args[0], context); break;
            case 2: code = module.match2(this, args[0], args[1], context); break;
            case 3: code = module.match3(this, args[0], args[1], args[2], context); break;
            default: code = module.match4(this, args[0], args[1], args[2], args[3], context);
        }
        if (code != 0) {
            throw new ClassCastException("argument " + (code & 0xFFF) + " of " + this + " has the wrong type");
        }
        switch (args.length) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, args[0]);
            case 2: return module.apply2(this, args[0], args[1]);
            case 3: return module.apply3(this, args[0], args[1], args[2]);
            default: return module.apply4(this, args[0], args[1], args[2], args[3]);
        }
    }
}
