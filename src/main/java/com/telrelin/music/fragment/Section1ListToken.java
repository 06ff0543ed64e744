/*
 * Subclasses Gson's TypeToken so the full generic type ArrayList<HashMap<String, Object>> survives
 * erasure for fromJson.
 */
package com.telrelin.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class Section1ListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    private final Section1Callback callback;

    Section1ListToken(Section1Callback callback) {
        this.callback = callback;
    }
}
