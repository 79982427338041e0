// Replacement for Kawa's gnu.kawa.functions.AddOp, written from this project's callers: adds or
// subtracts numbers; exact integers stay exact.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp("+", 1);
    public static final AddOp $Mn = new AddOp("-", -1);

    private final int sign;

    private AddOp(String name, int sign) {
        super(name);
        this.sign = sign;
    }

    @Override
    public Object applyN(Object[] args) {
        // A lone argument comes back unchanged, even for -, which in Kawa negates it.
        Number result = (Number) args[0];
        for (int i = 1; i < args.length; i++) {
            Number next = (Number) args[i];
            result = result instanceof IntNum && next instanceof IntNum
                    ? IntNum.make(result.longValue() + sign * next.longValue())
                    : (Number) (result.doubleValue() + sign * next.doubleValue());
        }
        return result;
    }
}
