/*
 * Runs the two Home loop bodies against a store that records each GetValue call. Each body must
 * send the current total as the tag and then lower the total by one. A value that stands for an
 * unbound variable must fail with an error naming $Total_List.
 */
package io.zaldatec.nishan_babaji.Guichord_kokborok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The store, recording each GetValue call as tag|valueIfTagNotThere. */
    public static class RecordingStore extends TinyDB {
        /**
         * Each entry is "tag|default", so a test can check the tag and default each GetValue call
         * received.
         */
        final List<String> calls = new ArrayList<>();

        public RecordingStore(Form form) {
            super(form);
        }

        @Override
        public Object GetValue(String tag, Object valueIfTagNotThere) {
            calls.add(tag + "|" + valueIfTagNotThere);
            return super.GetValue(tag, valueIfTagNotThere);
        }
    }

    @Test
    public void loopBodiesPassTheTotalToTheStoreAndCountItDown() throws Throwable {
        Extra screen = Launch.start("Other");
        RecordingStore store = new RecordingStore(screen);
        // The loop bodies look up Favorite_List by symbol, so binding the recorder here makes it
        // the store they call.
        screen.addToFormEnvironment(Home.SYM_FAVORITE_LIST, store);

        Home$frame0 frame0 = new Home$frame0();
        frame0.$Total_List = IntNum.make(3);
        frame0.updateTotalMethod.apply1("row");
        assertEquals(IntNum.make(2), frame0.$Total_List);

        Home$frame1 frame1 = new Home$frame1();
        frame1.$Total_List = IntNum.make(3);
        frame1.updateTotalMethod.apply1("row");
        assertEquals(IntNum.make(2), frame1.$Total_List);
        // Both frames asked the store with the total 3, before counting down to 2.
        assertEquals(List.of("3|", "3|"), store.calls);

        // A Package stands for an unbound variable.
        frame0.$Total_List = Home.class.getPackage();
        try {
            frame0.updateTotalMethod.apply1("row");
            fail();
        } catch (YailRuntimeError expected) {
            assertEquals("Unbound Variable", expected.getErrorType());
            assertTrue(expected.getMessage().contains("$Total_List"));
        }
    }
}
