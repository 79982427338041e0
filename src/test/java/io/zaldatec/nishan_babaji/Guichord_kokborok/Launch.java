/*
 * Starts the Extra screen the way Android would, with an optional start value and favourites, then
 * prints its title, list rows, web view state, Notifier logs, latest alert and any screen it
 * started. store writes tag/value pairs into the "Favourite" shared preferences that the screen
 * reads. start turns a start value into the JSON-quoted Intent extra the stub Form reads back.
 * launch reads the favourites file, starts the screen, optionally taps one row, and prints the
 * resulting state. The other tests share store and start.
 */
package io.zaldatec.nishan_babaji.Guichord_kokborok;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: does the host's part of starting the screen Extra, as Android would, and
 * prints what it shows. Run by name:
 * mvn -q test -Dtest=Launch -Dstart=VALUE [-Dfavourites=FILE] [-Dclick=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Writes tag=value pairs into the "Favourite" store, which another screen of the app writes. */
    static void store(String... tagsAndValues) {
        // This is the preferences file the screen's store reads, so values written here are what
        // it finds at start.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Favourite", Context.MODE_PRIVATE).edit();
        // Arguments come in tag/value pairs; an odd count leaves the last tag without a value and
        // the read past the end throws.
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            editor.putString(tagsAndValues[i], tagsAndValues[i + 1]);
        }
        // commit writes at once, so the values are there before the screen starts.
        editor.commit();
    }

    /** Starts Extra as Android does, with the start value (none when null). */
    static Extra start(String startValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Extra.class);
        if (startValue != null) {
            // JSONObject.quote turns Favourite into "\"Favourite\"", the JSON text form the start
            // value is carried in.
            intent.putExtra(Form.ARGUMENT, JSONObject.quote(startValue));
        }
        // setup runs the Activity through create, start and resume, so onCreate builds the
        // components and raises Initialize before this returns.
        return Robolectric.buildActivity(Extra.class, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        String favourites = System.getProperty("favourites");
        if (favourites != null) {
            for (String line : Files.readAllLines(Paths.get(favourites))) {
                // Only the first '=' splits a line, so a value may itself contain '='.
                int equals = line.indexOf('=');
                // Lines with no '=', or starting with it, have no tag and are skipped.
                if (equals > 0) {
                    store(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        }
        Extra screen = start(System.getProperty("start"));
        ListView list = (ListView) screen.List_View_Image_and_Text1.getView();
        String click = System.getProperty("click");
        if (click != null) {
            // The tap comes after Initialize has filled the list, so N is a row position in the
            // shown list.
            shadowOf(list).performItemClick(Integer.parseInt(click));
        }

        System.out.println("title: " + screen.getTitle());
        System.out.println("list: " + shown(list));
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            Map<?, ?> item = (Map<?, ?>) list.getAdapter().getItem(row);
            System.out.println("row: " + item.get("image") + " | " + item.get("title") + " | " + item.get("subtitle"));
        }
        WebView web = (WebView) screen.Privacy_Policy.getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        System.out.println("web: " + shown(web) + " | " + (loaded == null ? "-" : loaded));
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(Notifier.LOG_TAG)) {
            System.out.println("log: " + log.msg);
        }
        // Only the latest alert is printed, so an earlier one is hidden if a later one replaces
        // it.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + " | " + shadowOf(alert).getMessage() + " | "
                    + alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        }
        // A tap on a favourite starts Webview, which Robolectric records rather than opens; this
        // prints its class and start value.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getComponent().getClassName() + " | " + started.getStringExtra(Form.ARGUMENT));
        }
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
