// Replacement for the component framework's TinyDB, written from this project's callers: an
// on-device store of tag -> value, one SharedPreferences file per namespace.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TinyDB implements Component {
    private final Form form;
    private SharedPreferences store;

    public TinyDB(Form form) {
        this.form = form;
        Namespace("TinyDB1");
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void Namespace(String namespace) {
        store = form.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    /** The stored tags, sorted. */
    public List<String> GetTags() {
        List<String> tags = new ArrayList<>(store.getAll().keySet());
        Collections.sort(tags);
        return tags;
    }

    public Object GetValue(String tag, Object valueIfTagNotThere) {
        Object value = store.getAll().get(tag);
        return value == null ? valueIfTagNotThere : value;
    }
}
