/*
 * Keeps recently used names, each with a server number, in their own shared preferences file,
 * newest first and capped at ten. The constructor loads and cleans the stored list. addOne, reset
 * and load each write the list back, and showSelectDialog offers the names for picking.
 */
package com.obrirel.launcher.other;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NamesHistory {
    public static final String PREFS_FILE = "names_history";
    public static final int MAX_NAMES = 10;

    public interface OnNameSelectedListener {
        void onNameSelected(String name);
    }

    /**
     * Gson maps the exposed fields to the keys name and server. validate accepts an entry only
     * when it has a non-blank name and a server.
     */
    private static class Model {
        @Expose
        @SerializedName("name")
        private final String name;

        @Expose
        @SerializedName("server")
        private final Integer server;

        private Model(String name, Integer server) {
            this.name = name;
            this.server = server;
        }

        private boolean validate() {
            return (!MyTextUtils.isNullOrWhiteSpace(name) && server != null);
        }
    }

    private List<Model> mData = new ArrayList<>(MAX_NAMES);
    private final Context mContext;

    public NamesHistory(Context context) {
        mContext = context;
        load();
    }

    /**
     * Name matching is exact and ignores the server, so re-adding a name with a new server
     * replaces the old entry. Example: [A, B, C] plus B gives [B, A, C]. A null server is accepted
     * here, but validate drops that entry on the next load.
     */
    public void addOne(String name, Integer server) {
        if (MyTextUtils.isNullOrWhiteSpace(name)) return;
        // Drop duplicates of this name and blank entries before putting it first
        int i = 0;
        while (i < mData.size()) {
            final Model m = mData.get(i);
            if (m.name.equals(name) || MyTextUtils.isNullOrWhiteSpace(m.name)) {
                mData.remove(i);
                // Restarting from index 0 after a removal keeps the index valid as the list
                // shrinks; the list holds at most ten entries.
                i = 0;
                continue;
            }
            i++;
        }
        mData.add(0, new Model(name, server));
        if (mData.size() > MAX_NAMES) {
            // Keeps only the ten newest entries.
            mData = mData.subList(0, MAX_NAMES);
        }
        save();
    }

    public void reset() {
        mData.clear();
        save();
    }

    public void showSelectDialog(Context context, OnNameSelectedListener onNameSelectedListener) {
        if (mData.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), R.string.names_history_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialAlertDialogBuilder(context, R.style.DefaultDialog)
                .setCancelable(true)
                .setTitle(R.string.names_history_title)
                .setItems(getListOfNames(context), (dialog, which) -> {
                    // Guards the index in case the list changed while the dialog was open.
                    if (which >= 0 && which < mData.size()) {
                        onNameSelectedListener.onNameSelected(mData.get(which).name);
                    }
                })
                .show();
    }

    private void load() {
        final List<Model> data = SharedPrefs.get(mContext, PREFS_FILE).getList(Model.class);
        if (data != null) {
            int i = 0;
            while (i < data.size()) {
                Model m = data.get(i);
                if (!m.validate()) {
                    data.remove(i);
                    i = 0;
                    continue;
                }
                i++;
            }
            mData = (data.size() > MAX_NAMES ? data.subList(0, MAX_NAMES) : data);
        }
        // Saves even when nothing was stored, rewriting the file with the cleaned and trimmed
        // list.
        save();
    }

    private void save() {
        SharedPrefs.get(mContext, PREFS_FILE).setObject(mData);
    }

    private String[] getListOfNames(Context context) {
        final String[] result = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            // Numbers items from 1; Locale.US keeps the digits ASCII whatever the device locale.
            result[i] = String.format(Locale.US, context.getString(R.string.names_history_item), (i + 1), mData.get(i).name);
        }
        return result;
    }
}
