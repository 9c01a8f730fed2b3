// Small replacement for the TalkingData game analytics SDK, which is not served and whose server
// can't be had: only the members the game calls. Each call is recorded in the Android log.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
    public static void onReward(double amount, String reason) {
        TalkingDataGA.record("currency rewarded " + amount + ": " + reason);
    }
}
