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
    static final IntNum Lit4;
    static final SimpleSymbol Lit65;
    static final SimpleSymbol Lit81;
    static final SimpleSymbol Lit102;
    static final SimpleSymbol Lit556;
    static final PairWithPosition Lit557;
    static final PairWithPosition Lit558;
    static final PairWithPosition Lit580;
    static final PairWithPosition Lit581;

    static {
        // readResolve returns the shared symbol for each name, as in Extra.
        try {
            SimpleSymbol text = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
            SimpleSymbol any = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
            SimpleSymbol number = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
            Lit4 = IntNum.make(1);
            Lit65 = (SimpleSymbol)(new SimpleSymbol("Favorite_List")).readResolve();
            Lit81 = (SimpleSymbol)(new SimpleSymbol("GetValue")).readResolve();
            Lit102 = Lit65;
            Lit556 = (SimpleSymbol)(new SimpleSymbol("$Total_List")).readResolve();
            Lit557 = PairWithPosition.make(text, PairWithPosition.make(any, LList.Empty, "Home.yail", 0), "Home.yail", 0);
            Lit558 = PairWithPosition.make(number, PairWithPosition.make(number, LList.Empty, "Home.yail", 0), "Home.yail", 0);
            Lit580 = PairWithPosition.make(text, PairWithPosition.make(any, LList.Empty, "Home.yail", 0), "Home.yail", 0);
            Lit581 = PairWithPosition.make(number, PairWithPosition.make(number, LList.Empty, "Home.yail", 0), "Home.yail", 0);
        } catch (Throwable thrown) {
            throw new ExceptionInInitializerError(thrown);
        }
    }
}
