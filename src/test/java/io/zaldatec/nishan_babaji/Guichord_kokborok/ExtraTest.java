/*
 * Starts the Extra screen through Launch.start under Robolectric and checks what it builds, shows
 * and reports for each start value. Favourites are written into the store first, and the screen is
 * then read back through its list rows, web view, stored-favourites global and the latest alert.
 * Event and error tests install Recorder handlers by name in the form environment and check what
 * the stub EventDispatcher hands them. The live-mode test sets the runtime's shared REPL flag and
 * must reset it, since other tests expect it off.
 */
package io.zaldatec.nishan_babaji.Guichord_kokborok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.MakeroidListViewImageText;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExtraTest {
    private static ListView list(Extra screen) {
        return (ListView) screen.List_View_Image_and_Text1.getView();
    }

    private static WebView web(Extra screen) {
        return (WebView) screen.Privacy_Policy.getView();
    }

    /**
     * Each adapter item is the stub's row Map, so one row becomes "image|title|subtitle" and whole
     * rows can be compared as plain strings.
     */
    private static List<String> rows(Extra screen) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list(screen).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.add(row.get("image") + "|" + row.get("title") + "|" + row.get("subtitle"));
        }
        return rows;
    }

    private static String tinyBd(Extra screen) {
        // getDisplayRepresentation renders the stored list in list syntax, so an empty global
        // reads "()" and one with two entries reads "((a b …) (c d …))".
        return runtime.getDisplayRepresentation(screen.global$Mnvar$Mnenvironment.get(Extra.GLOBAL_TINY_BD));
    }

    private static void assertAlert(String title, String messagePart) {
        // Every error path checked here ends in this alert, whose neutral button reads "End
        // Application"; the latest alert is the one compared.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        // The full message is the failure text, so a mismatch shows what the alert actually said.
        assertTrue(shadowOf(alert).getMessage().toString(), shadowOf(alert).getMessage().toString().contains(messagePart));
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    private static void assertHidden(Extra screen) {
        // Both views gone and the title unchanged is what the screen shows when no branch of its
        // start handling applies.
        assertEquals(View.GONE, list(screen).getVisibility());
        assertEquals(View.GONE, web(screen).getVisibility());
        assertEquals("Extra", screen.getTitle().toString());
    }

    @Test
    public void screenStartBuildsComponentsAndAppliesProperties() {
        // A null start value puts no extra on the Intent, so the stub Form's getStartValue gives
        // its empty default.
        Extra screen = Launch.start(null);
        assertSame(screen, Extra.Extra);
        assertSame(screen.Favorite_List, screen.lookupInFormEnvironment(Extra.SYM_FAVORITE_LIST));
        assertSame(screen.List_View_Image_and_Text1, screen.lookupInFormEnvironment(Extra.SYM_LIST_VIEW));
        assertSame(screen.Privacy_Policy, screen.lookupInFormEnvironment(Extra.SYM_PRIVACY_POLICY));
        assertSame(screen.Notifier1, screen.lookupInFormEnvironment(Extra.SYM_NOTIFIER1));
        assertHidden(screen);
        // The content view's first child is the vertical root that the stub Form creates and that
        // BackgroundColor paints.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) root.getBackground()).getColor());
        // In the stub Form, PrimaryColorDark sets the window's status bar colour, so the screen's
        // dark colour shows up here.
        assertEquals(0xFF795548, screen.getWindow().getStatusBarColor());
        assertEquals(Color.BLACK, ((ColorDrawable) list(screen).getBackground()).getColor());
        assertEquals(Color.WHITE, screen.List_View_Image_and_Text1.TitleColor());
        assertEquals(-1100, screen.List_View_Image_and_Text1.Width());
        assertEquals(180, web(screen).getSettings().getTextZoom());
        assertFalse(web(screen).getSettings().getDisplayZoomControls());
        // Before any favourite is read, the global holds an empty list.
        assertEquals("()", tinyBd(screen));
    }

    @Test
    public void favouritesFillTheListInTagOrder() {
        // song2 is written before song1, yet song1's row comes first, so rows follow tag order
        // rather than write order; each value splits on "|" into four fields, the third and fourth
        // becoming title and subtitle.
        Launch.store("song2", "c|d|Bwkha|Guitar chords", "song1", "a|b|Khumbar|Kokborok folk");
        Extra screen = Launch.start("Favourite");
        assertEquals("Favourite", screen.getTitle().toString());
        assertEquals(View.VISIBLE, list(screen).getVisibility());
        assertEquals(View.GONE, web(screen).getVisibility());
        assertEquals(Arrays.asList("music.png|Khumbar|Kokborok folk", "music.png|Bwkha|Guitar chords"), rows(screen));
        assertEquals("((a b Khumbar Kokborok folk) (c d Bwkha Guitar chords))", tinyBd(screen));
    }

    @Test
    public void noFavouritesShowsThePlaceholderWhoseTapFails() {
        // With an empty store, the screen logs a notice and adds a placeholder row that has no
        // matching entry in the global.
        Extra screen = Launch.start("Favourite");
        assertEquals(Arrays.asList("search.png|SORRY|No Song Has Been Added To Favourite List"), rows(screen));
        assertEquals("Currently There Are No Songs In Favorite", ShadowLog.getLogsForTag(Notifier.LOG_TAG).get(0).msg);
        // Tapping the placeholder asks for item 1 of the empty global, so the tap fails with the
        // list error and no screen is started.
        shadowOf(list(screen)).performItemClick(0);
        assertAlert("Invalid list operation", "item number 1 of a list of length 0");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFavouriteWithTooFewFieldsEndsInTheErrorAlert() {
        // A value with only three fields fails while the list is being filled at start, when field
        // 4 is read.
        Launch.store("song1", "a|b|Khumbar");
        Launch.start("Favourite");
        assertAlert("Invalid list operation", "item number 4 of a list of length 3");
    }

    @Test
    public void privacyPolicyShowsAndLoadsThePage() {
        Extra screen = Launch.start("Privacy Policy");
        assertEquals("Extra", screen.getTitle().toString());
        assertEquals(View.GONE, list(screen).getVisibility());
        assertEquals(View.VISIBLE, web(screen).getVisibility());
        // Only the start of the loaded address is compared, so anything that follows the page name
        // still passes.
        assertTrue(shadowOf(web(screen)).getLastLoadedUrl().startsWith("https://files.example/privacy-policy.htm"));
    }

    @Test
    public void anotherStartValueShowsNothing() {
        // A stored favourite is ignored when the start value is neither "Favourite" nor "Privacy
        // Policy".
        Launch.store("song1", "a|b|Khumbar|Kokborok folk");
        Extra screen = Launch.start("Other");
        assertHidden(screen);
        assertTrue(rows(screen).isEmpty());
        assertNull(shadowOf(web(screen)).getLastLoadedUrl());
    }

    @Test
    public void aTapOpensWebviewWithThatSongsFields() {
        Launch.store("song1", "a|b|Khumbar|Kokborok folk", "song2", "c|d|Bwkha|Guitar chords");
        Extra screen = Launch.start("Favourite");
        // Position 1 is song2's row because rows follow tag order; the tap opens Webview with all
        // four of that song's fields as a JSON array.
        shadowOf(list(screen)).performItemClick(1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The stub Form's switchFormWithStartValue builds the class name from this screen's
        // package and the screen name.
        assertEquals(Extra.class.getPackage().getName() + ".Webview", started.getComponent().getClassName());
        assertEquals("[\"c\",\"d\",\"Bwkha\",\"Guitar chords\"]", started.getStringExtra(Form.ARGUMENT));
    }

    /** A handler that records the arguments of each call, and throws failure when it is set. */
    static class Recorder extends Procedure {
        final List<List<Object>> calls = new ArrayList<>();
        RuntimeException failure;

        Recorder() {
            super("recorder");
        }

        @Override
        public Object applyN(Object[] args) {
            // Arguments are recorded before the failure is thrown, so a failing call is still
            // counted.
            calls.add(Arrays.asList(args));
            if (failure != null) {
                throw failure;
            }
            return null;
        }
    }

    /**
     * The form finds handlers by name in its environment, so binding "Ghost$Tap" or
     * "any$Notifier$Tap" installs a handler for that event.
     */
    private static Recorder bind(Extra screen, String name) {
        Recorder handler = new Recorder();
        screen.addToFormEnvironment(SimpleSymbol.valueOf(name), handler);
        return handler;
    }

    @Test
    public void eventDispatchRules() {
        Extra screen = Launch.start("Other");
        Notifier notifier = screen.Notifier1;

        // A registered name that is no longer bound is not handled and is unregistered.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Tap");
        // Ghost is registered but nothing is bound under that name, so the dispatch is not
        // handled.
        assertFalse(EventDispatcher.dispatchEvent(notifier, "Tap"));
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), notifier);
        Recorder ghost = bind(screen, "Ghost$Tap");
        // The first dispatch dropped Ghost from the registry, so even with the component and its
        // handler now bound, nothing is offered to them.
        assertFalse(EventDispatcher.dispatchEvent(notifier, "Tap"));
        assertTrue(ghost.calls.isEmpty());

        // A component other than the one bound under the name is not handled.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Tap");
        // Ghost is bound to the notifier, so the same event raised by the store component does not
        // match it.
        assertFalse(EventDispatcher.dispatchEvent(screen.Favorite_List, "Tap"));
        assertTrue(ghost.calls.isEmpty());

        // The bound component's handler gets the arguments; the generic handler gets
        // (component, not-already-handled, args...).
        Recorder generic = bind(screen, "any$Notifier$Tap");
        assertTrue(EventDispatcher.dispatchEvent(notifier, "Tap", "x"));
        assertEquals(Arrays.asList("x"), ghost.calls.get(0));
        // The second argument is false because the named handler had already taken the event.
        assertEquals(Arrays.asList(notifier, Boolean.FALSE, "x"), generic.calls.get(0));

        // A handler failing for want of a permission raises the form's PermissionDenied.
        ghost.failure = new PermissionException("android.permission.CAMERA");
        Recorder denied = bind(screen, "Extra$PermissionDenied");
        EventDispatcher.registerEventForDelegation(screen, "Extra", "PermissionDenied");
        // The handler's failure leaves the event unhandled, and the denied handler gets the
        // component, the event name and the permission.
        assertFalse(EventDispatcher.dispatchEvent(notifier, "Tap", "y"));
        assertEquals(Arrays.asList(notifier, "Tap", "android.permission.CAMERA"), denied.calls.get(0));
        // The generic handler still runs after the failure, now told that no named handler took
        // the event.
        assertEquals(Boolean.TRUE, generic.calls.get(1).get(1));

        // Any other failure shows the error alert.
        ghost.failure = new IllegalStateException("broken handler");
        EventDispatcher.dispatchEvent(notifier, "Tap");
        assertAlert("Runtime Error", "broken handler");
    }

    @Test
    public void errorReporting() {
        Extra screen = Launch.start("Other");
        // A YailRuntimeError's error type becomes the alert title; any other exception is titled
        // "Runtime Error".
        screen.processException(new YailRuntimeError("bad index", "Invalid list operation"));
        assertAlert("Invalid list operation", "bad index");
        screen.processException(new IllegalArgumentException("boom"));
        assertAlert("Runtime Error", "boom");
        screen.sendError("live failure");
        // sendError only logs under RetValManager's tag here; no alert is checked.
        assertEquals("live failure", ShadowLog.getLogsForTag(RetValManager.LOG_TAG).get(0).msg);
    }

    @Test
    public void liveModeAppliesEachStepAtOnce() {
        Extra live = Launch.start("Favourite");
        // The REPL flag is static runtime state, so the finally block must reset it or later tests
        // would also run in live mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            runtime.$instance.run();
            // In live mode, steps apply to the form bound as current, so a new Extra's run() must
            // find the live screen under the Extra symbol.
            runtime.addToCurrentFormEnvironment(Extra.SYM_EXTRA, live);
            new Extra().run();
            assertEquals("Extra", live.getTitle().toString());
            assertEquals("()", runtime.getDisplayRepresentation(runtime.lookupGlobalVarInCurrentFormEnvironment(Extra.GLOBAL_TINY_BD, null)));
            MakeroidListViewImageText list = (MakeroidListViewImageText) runtime.lookupInCurrentFormEnvironment(Extra.SYM_LIST_VIEW, null);
            assertEquals(-1100, list.Width());
            // The list's view was added to the live screen, not to the new Extra instance that ran
            // the definitions.
            assertSame(live, ((View) list.getView().getParent()).getContext());
            assertEquals(180, ((WebView) ((com.google.appinventor.components.runtime.WebViewer)
                    runtime.lookupInCurrentFormEnvironment(Extra.SYM_PRIVACY_POLICY, null)).getView()).getSettings().getTextZoom());
            assertTrue(runtime.lookupInCurrentFormEnvironment(Extra.SYM_INITIALIZE, null) instanceof Procedure);
            assertTrue(runtime.lookupInCurrentFormEnvironment(Extra.SYM_LIST_VIEW_CLICK, null) instanceof Procedure);
            assertTrue(runtime.lookupInCurrentFormEnvironment(Extra.SYM_NOTIFIER1, null) instanceof Notifier);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    @Test
    public void symbolAppendJoinsNames() {
        // assertSame shows the joined name comes back as the shared symbol, not just an equal one.
        assertSame(SimpleSymbol.valueOf("foo-bar"), Extra.symbolAppend(new Object[]{SimpleSymbol.valueOf("foo"), SimpleSymbol.valueOf("-bar")}));
    }

    @Test
    public void frameAndPrimitiveRules() throws Throwable {
        Extra screen = Launch.start("Other");
        // The frame's match rejects a wrong type and ModuleMethod a wrong count.
        try {
            // The argument is cast to a symbol, so a string fails with ClassCastException before
            // any lookup.
            screen.lookup$Mnin$Mnform$Mnenvironment.apply1("not a symbol");
            fail();
        } catch (ClassCastException expected) {
        }
        try {
            screen.lookup$Mnin$Mnform$Mnenvironment.apply3(Extra.SYM_EXTRA, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Numbers and texts that read as numbers compare by value, other texts by content.
        assertEquals(Boolean.TRUE, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2("1.0", Extra.ONE), Extra.TYPES_EQUALS_ZERO, "="));
        // Texts that are not numbers compare case-sensitively.
        assertEquals(Boolean.FALSE, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2("favourite", "Favourite"), Extra.TYPES_EQUALS_ZERO, "="));
        // An argument that can't be coerced signals a runtime error naming the operation.
        try {
            // LogInfo takes text, and a Boolean argument is rejected with an error whose type
            // names the method.
            runtime.callComponentMethod(Extra.SYM_NOTIFIER1, Extra.METHOD_LOG_INFO, LList.list1(Boolean.TRUE), Extra.TYPES_LOG_INFO);
            fail();
        } catch (YailRuntimeError expected) {
            assertEquals("Bad arguments to LogInfo", expected.getErrorType());
        }
    }
}
