// Replacement for the component framework's RetValManager, written from this project's callers:
// hands results to the live session; Android's log under this tag is that channel here.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static final String LOG_TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(LOG_TAG, String.valueOf(error));
    }
}
