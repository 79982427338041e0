// Replacement for the component framework's Notifier, written from this project's callers: its
// LogInfo writes to Android's log.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class Notifier implements Component {
    public static final String LOG_TAG = "Notifier";

    private final Form form;

    public Notifier(Form form) {
        this.form = form;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void LogInfo(String message) {
        Log.i(LOG_TAG, message);
    }
}
