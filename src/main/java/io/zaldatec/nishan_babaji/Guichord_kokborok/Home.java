package io.zaldatec.nishan_babaji.Guichord_kokborok;

import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;

/**
 * The literals of the Home screen that its loop bodies, Home$frame0 and Home$frame1, read: they
 * pass the total to Favorite_List's GetValue, then take one from it.
 */
public class Home {
    static final IntNum ONE;
    static final SimpleSymbol SYM_FAVORITE_LIST;
    static final SimpleSymbol METHOD_GET_VALUE;
    static final SimpleSymbol SYM_TOTAL_LIST;
    static final PairWithPosition TYPES_GET_VALUE;
    static final PairWithPosition TYPES_SUBTRACT;

    static {
        // readResolve returns the shared symbol for each name, as in Extra.
        try {
            SimpleSymbol text = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
            SimpleSymbol any = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
            SimpleSymbol number = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
            ONE = IntNum.make(1);
            SYM_FAVORITE_LIST = (SimpleSymbol)(new SimpleSymbol("Favorite_List")).readResolve();
            METHOD_GET_VALUE = (SimpleSymbol)(new SimpleSymbol("GetValue")).readResolve();
            SYM_TOTAL_LIST = (SimpleSymbol)(new SimpleSymbol("$Total_List")).readResolve();
            TYPES_GET_VALUE = PairWithPosition.make(text, PairWithPosition.make(any, LList.Empty, "Home.yail", 0), "Home.yail", 0);
            TYPES_SUBTRACT = PairWithPosition.make(number, PairWithPosition.make(number, LList.Empty, "Home.yail", 0), "Home.yail", 0);
        } catch (Throwable thrown) {
            throw new ExceptionInInitializerError(thrown);
        }
    }
}
