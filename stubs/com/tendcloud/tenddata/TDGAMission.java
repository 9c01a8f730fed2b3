// Small replacement for the TalkingData game analytics SDK, which is not served and whose server
// can't be had: only the members the game calls. Each call is recorded in the Android log.
package com.tendcloud.tenddata;

public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.record("mission " + missionId + " began");
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("mission " + missionId + " completed");
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("mission " + missionId + " failed: " + cause);
    }
}
