// Replacement for the component framework's list view with image and text, written from this
// project's callers: an Android ListView of rows (image, title, subtitle); a tap raises Click.
package com.google.appinventor.components.runtime;

import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MakeroidListViewImageText extends AndroidViewComponent {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private final SimpleAdapter adapter;
    private int titleColor;
    private int width;

    public MakeroidListViewImageText(Form form) {
        super(form, new ListView(form));
        // Only title and subtitle are bound to the row layout, so each row's image name is stored
        // but never drawn, unlike the real component, which shows it.
        adapter = new SimpleAdapter(form, rows, android.R.layout.simple_list_item_2, new String[]{"title", "subtitle"},
                new int[]{android.R.id.text1, android.R.id.text2});
        adapter.setViewBinder((view, data, text) -> {
            if (view.getId() == android.R.id.text1) {
                ((TextView) view).setTextColor(titleColor);
            }
            return false;
        });
        ListView list = (ListView) getView();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, String> row = rows.get(position);
            EventDispatcher.dispatchEvent(this, "Click", position, row.get("title"), row.get("subtitle"), row.get("image"));
        });
    }

    public void ClearList() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddItem(String image, String title, String subtitle) {
        rows.add(Map.of("image", image, "title", title, "subtitle", subtitle));
        adapter.notifyDataSetChanged();
    }

    public void BackgroundColor(int color) {
        getView().setBackgroundColor(color);
    }

    public int TitleColor() {
        return titleColor;
    }

    public void TitleColor(int color) {
        titleColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Kept as given. */
    public int Width() {
        return width;
    }

    /**
     * Width only stores the value; the ListView's layout width stays MATCH_PARENT.
     */
    public void Width(int width) {
        this.width = width;
    }
}
