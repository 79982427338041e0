package io.zaldatec.nishan_babaji.Guichord_kokborok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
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
        SimpleSymbol local1 = Home.Lit102;
        SimpleSymbol local2 = Home.Lit81;
        Object localObject1;
        // An unbound global variable raises a runtime error instead of being read.
        if ($Total_List instanceof Package) {
            Object[] message = new Object[3];
            message[0] = "The variable ";
            message[1] = runtime.getDisplayRepresentation(Home.Lit556);
            message[2] = " is not bound in the current context";
            localObject1 = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
        } else {
            localObject1 = $Total_List;
        }
        runtime.callComponentMethod(local1, local2, LList.list2(localObject1, ""), Home.Lit580);
        AddOp localAddOp = AddOp.$Mn;
        Object localObject2;
        // The binding is checked again instead of reusing localObject1, so the subtraction reads
        // the value as it stands after the component call.
        if ($Total_List instanceof Package) {
            Object[] message = new Object[3];
            message[0] = "The variable ";
            message[1] = runtime.getDisplayRepresentation(Home.Lit556);
            message[2] = " is not bound in the current context";
            localObject2 = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
        } else {
            localObject2 = $Total_List;
        }
        // The result replaces the stored total, so each call starts from what the previous call
        // left.
        $Total_List = runtime.callYailPrimitive(localAddOp, LList.list2(localObject2, Home.Lit4), Home.Lit581, "-");
    }

    @Override
    public Object apply1(ModuleMethod paramModuleMethod, Object paramObject)
            throws Throwable
    {
        Object localObject;
        if (paramModuleMethod.selector == 2) {
            updateTotal(paramObject);
            // Nothing is returned, so an empty value set is given back.
            localObject = Values.empty;
        } else {
            localObject = super.apply1(paramModuleMethod, paramObject);
        }
        return localObject;
    }

    @Override
    public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext)
    {
        int i;
        if (paramModuleMethod.selector == 2){
            paramCallContext.value1 = paramObject;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 1;
            // Returning 0 accepts the call. The stored argument and procedure are what apply1
            // later receives.
            i = 0;
        } else {
            i = super.match1(paramModuleMethod, paramObject, paramCallContext);
        }
        return i;
    }
}
