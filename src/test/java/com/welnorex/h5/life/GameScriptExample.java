/*
 * Calls each CPPCallJava entry point once, in the order a game session would, and prints the
 * results instead of asserting them, so it fails only if a call throws. Ad reports, analytics
 * records and what the script receives reach stdout through the log.
 */
package com.welnorex.h5.life;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the game script's part: README's start command runs it. What the
 * script would receive through evalString shows in the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    @Test
    public void start() {
        // Sends Log calls to stdout, which covers evalString and the analytics records.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started: " + activity);

        CPPCallJava.initAdvert("player1", "diamond", 10);
        System.out.println("canShowVideo: " + CPPCallJava.canShowVideo());
        CPPCallJava.showAdvert();
        // Answers the load that the finished video started.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("canShowVideo after the video: " + CPPCallJava.canShowVideo());

        System.out.println("insets: top " + CPPCallJava.getTopHeight() + ", bottom " + CPPCallJava.getBottomHeight()
                + ", area " + CPPCallJava.getAreaHeight());
        // Two calls show that the id kept in preferences is returned again.
        System.out.println("deviceId: " + CPPCallJava.getDeviceId() + ", again: " + CPPCallJava.getDeviceId());

        CPPCallJava.TalkingDataInit("player1", "server1", 1, "Player");
        // These come after TalkingDataInit, since level and name calls made before an account
        // exists record nothing.
        CPPCallJava.setTDLevel(2);
        CPPCallJava.setTdTaskBegan("level2");
        CPPCallJava.setTdEvent("start", "first start");
        CPPCallJava.onTdReward(10, "video");

        CPPCallJava.wxLogin();
        // getNextStartedActivity removes the intent it returns, so each print shows only the
        // request just sent.
        System.out.println("login sent: " + shadowOf(activity).getNextStartedActivity().getExtras());
        CPPCallJava.shareByAndroid();
        System.out.println("share sent: " + shadowOf(activity).getNextStartedActivity().getExtras());
    }
}
