// Small replacement for the TalkingData game analytics SDK, which is not served and whose server
// can't be had: only the members the game calls. Each call is recorded in the Android log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static final String TAG = "TalkingData";

    /** One id per install, kept in the app's preferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("talkingdata", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("event " + eventId + " " + eventData);
    }

    static void record(String message) {
        Log.i(TAG, message);
    }
}
