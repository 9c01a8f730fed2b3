// Small replacement for the TalkingData game analytics SDK, which is not served and whose server
// can't be had: only the members the game calls. Each call is recorded in the Android log.
package com.tendcloud.tenddata;

public class TDGAItem {
    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.record("item " + item + " used " + itemNumber);
    }

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.record("item " + item + " bought " + itemNumber + " for " + priceInVirtualCurrency);
    }
}
