/*
 * Drives the rewarded-ad flow through CPPCallJava and checks what the script is told by reading
 * the evalString calls logged under the bridge's tag. Ad loads are posted to the main looper and
 * answered only when a test idles or runs a task, while a show plays the whole video
 * synchronously, so each test controls timing by when it idles. Going offline makes a pending load
 * answer with an error and a show report a video error, which is how the failed loads and plays
 * are produced.
 */
package com.welnorex.h5.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    private ShadowConnectivityManager connectivity;
    private NetworkInfo network;

    @Before
    public void newAdvertUtil() throws Exception {
        // The app keeps one AdvertUtil for its whole life; each test plays a new app.
        Field instance = AdvertUtil.class.getDeclaredField("mInstace");
        // Clearing the static makes the next getInstance build a new AdvertUtil, so ad state from
        // an earlier test can't change canShowVideo or the reports.
        instance.setAccessible(true);
        instance.set(null, null);
        connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // The default active network is kept so setOnline(true) can restore it; setOnline(false)
        // sets none, and the SDK's online check needs a connected active network.
        network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    }

    private void setOnline(boolean online) {
        connectivity.setActiveNetworkInfo(online ? network : null);
    }

    /**
     * Runs every task posted to the main looper, including the answer of any pending ad load.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedPlayReportsTrueAndLoadsTheNextAd() {
        CPPCallJava.initAdvert("account", "diamond", 10);
        Robolectric.buildActivity(AppActivity.class).setup();
        // True without an idle: the load started when the activity is created is already answered
        // when setup returns.
        assertTrue(CPPCallJava.canShowVideo());

        CPPCallJava.showAdvert();
        // The video completes, so exactly one true report is logged; the list equality also proves
        // the close that follows adds no second report.
        assertEquals(List.of("window.advertMgr.videoComplete(true);"), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));
        // The show posted a new load, and idling answers it.
        idle();
        assertTrue(CPPCallJava.canShowVideo());
    }

    @Test
    public void closingBeforeTheEndReportsFalseOnce() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Idling delivers the loaded ad, whose listener is then taken by reflection.
        idle();
        // The user closes the loaded ad before its video completes, as the SDK reports it.
        Field ad = AdvertUtil.class.getDeclaredField("mttRewardVideoAd");
        ad.setAccessible(true);
        Field listener = TTRewardVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        TTRewardVideoAd.RewardAdInteractionListener user =
                (TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad.get(AdvertUtil.getInstance()));
        user.onAdShow();
        user.onSkippedVideo();
        user.onAdClose();
        // Skipped and closed without onVideoComplete, the ad gives one false report, and onAdShow
        // and onSkippedVideo add none.
        assertEquals(List.of("window.advertMgr.videoComplete(false);"), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void showAdvertWithNoAdReportsFalseAtOnceAndStartsALoad() {
        // Offline during setup, so the first load answers with an error and no ad is held.
        setOnline(false);
        Robolectric.buildActivity(AppActivity.class).setup();
        setOnline(true);

        CPPCallJava.showAdvert();
        // With no ad the false report comes synchronously, before any idle.
        assertEquals(List.of("window.advertMgr.videoComplete(false);"), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));
        idle();
        assertTrue(CPPCallJava.canShowVideo());
    }

    @Test
    public void failedPlayReportsFalseAndLoadsAgain() {
        Robolectric.buildActivity(AppActivity.class).setup();
        setOnline(false);
        // An ad is held but the device is offline, so the play fails through onVideoError.
        CPPCallJava.showAdvert();
        assertEquals(List.of("window.advertMgr.videoComplete(false);"), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));

        setOnline(true);
        idle();
        assertTrue(CPPCallJava.canShowVideo());
    }

    @Test
    public void onlyTheFirstFailedLoadRetriesAndCanShowVideoStartsALoad() {
        Robolectric.buildActivity(AppActivity.class).setup();
        setOnline(false);
        CPPCallJava.showAdvert();
        // Runs only the load posted after the failed play, so that load fails too while still
        // offline.
        shadowOf(Looper.getMainLooper()).runOneTask();
        setOnline(true);
        idle();
        // Idling after going online answers the retry that the failed load posted.
        assertTrue(CPPCallJava.canShowVideo());

        setOnline(false);
        CPPCallJava.showAdvert();
        shadowOf(Looper.getMainLooper()).runOneTask();
        setOnline(true);
        idle();
        // This time the failed load posted no retry, so there is still no ad; the false answer
        // itself posts a load, which the next idle answers.
        assertFalse(CPPCallJava.canShowVideo());
        idle();
        assertTrue(CPPCallJava.canShowVideo());
    }
}
