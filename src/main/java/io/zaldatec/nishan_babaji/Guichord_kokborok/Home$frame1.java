package io.zaldatec.nishan_babaji.Guichord_kokborok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Home$frame1 extends ModuleBody{

    Object $Total_List;
    /**
     * Selector 2 must equal the value tested in apply1 and match1. 4097 is (1 << 12) | 1, which
     * allows exactly one argument.
     */
    final ModuleMethod updateTotalMethod = new ModuleMethod(this, 2, null, 4097);

    // Passes the current total to the component, then decrements the total.
    void updateTotal(Object component)
            throws Throwable
    {
        Object total;
        // An unbound global variable raises a runtime error instead of being read.
        if ($Total_List instanceof Package) {
            total = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Home.SYM_TOTAL_LIST), " is not bound in the current context"}), "Unbound Variable");
        } else {
            total = $Total_List;
        }
        runtime.callComponentMethod(Home.SYM_FAVORITE_LIST, Home.METHOD_GET_VALUE, LList.list2(total, ""), Home.TYPES_GET_VALUE);
        Object totalBefore;
        // The binding is checked again instead of reusing total, so the subtraction reads
        // the value as it stands after the component call.
        if ($Total_List instanceof Package) {
            totalBefore = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Home.SYM_TOTAL_LIST), " is not bound in the current context"}), "Unbound Variable");
        } else {
            totalBefore = $Total_List;
        }
        // The result replaces the stored total, so each call starts from what the previous call
        // left.
        $Total_List = runtime.callYailPrimitive(AddOp.$Mn, LList.list2(totalBefore, Home.ONE), Home.TYPES_SUBTRACT, "-");
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1)
            throws Throwable
    {
        if (method.selector == 2) {
            updateTotal(arg1);
            // Nothing is returned, so an empty value set is given back.
            return Values.empty;
        }
        return super.apply1(method, arg1);
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context)
    {
        if (proc.selector == 2){
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            // Returning 0 accepts the call. The stored argument and procedure are what apply1
            // later receives.
            return 0;
        }
        return super.match1(proc, value1, context);
    }
}
