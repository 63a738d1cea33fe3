/*
 * Unlike the real library, events are only logged locally, never sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics, which no registry here serves: it logs each event. */
public final class FirebaseAnalytics {

    public interface Param {
        String ITEM_NAME = "item_name";
        String ITEM_CATEGORY = "item_category";
        String CONTENT_TYPE = "content_type";
    }

    public interface Event {
        String SELECT_CONTENT = "select_content";
        String VIEW_ITEM = "view_item";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
