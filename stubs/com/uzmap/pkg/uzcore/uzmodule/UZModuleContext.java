package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the script host's call context: it holds one call's arguments and hands the
 * module's answer to whoever made the call. There is no Android context outside the host.
 */
public class UZModuleContext {
    public interface Callback {
        /** err is null for a success. */
        void onResult(JSONObject ret, JSONObject err);
    }

    private final JSONObject arguments;
    private final Callback callback;

    public UZModuleContext(JSONObject arguments, Callback callback) {
        this.arguments = arguments;
        this.callback = callback;
    }

    public String optString(String name) {
        return arguments.optString(name);
    }

    public int optInt(String name) {
        return arguments.optInt(name);
    }

    public Context getContext() {
        return null;
    }

    public void success(JSONObject ret, boolean delete) {
        callback.onResult(ret, null);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        callback.onResult(ret, err);
    }
}
