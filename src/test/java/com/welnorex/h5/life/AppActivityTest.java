/*
 * Checks what launching AppActivity sets up, and how CPPCallJava.getAreaHeight picks a cutout
 * height from the device brand and brand-specific signals. Robolectric's shadows set the brand,
 * the system feature and the system property that the height depends on.
 */
package com.welnorex.h5.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchedAppActivityIsTheCocosActivityWithAdsAndWeChatStarted() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Cocos2dxActivity.onCreate stores the activity as the engine's current one, which both
        // getters return.
        assertSame(activity, Cocos2dxHelper.getActivity());
        assertSame(activity, Cocos2dxActivity.getContext());
        assertTrue(CPPCallJava.canShowVideo());
        assertNotNull(activity.getApi());
        // registerApp announces the app to WeChat with a broadcast, and it is the first broadcast
        // sent.
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER",
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void areaHeightFollowsTheBrand() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        ShadowBuild.setBrand("OPPO");
        // The brand alone gives 0; OPPO also needs the heteromorphism feature, after which the
        // height is a fixed 80.
        assertEquals(0, CPPCallJava.getAreaHeight());
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertEquals(80, CPPCallJava.getAreaHeight());

        ShadowBuild.setBrand("Xiaomi");
        assertEquals(0, CPPCallJava.getAreaHeight());
        ShadowSystemProperties.override("ro.miui.notch", "1");
        Resources resources = activity.getResources();
        int statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        // Guards the next check: a status bar height of 0 couldn't tell the Xiaomi branch from the
        // default.
        assertTrue(statusBarHeight > 0);
        assertEquals(statusBarHeight, CPPCallJava.getAreaHeight());

        // The OPPO feature and the Xiaomi property are still set here, so these brands getting 0
        // shows each signal counts only for its own brand.
        for (String brand : new String[]{"HUAWEI", "HONOR", "vivo", "samsung"}) {
            ShadowBuild.setBrand(brand);
            assertEquals(brand, 0, CPPCallJava.getAreaHeight());
        }
    }
}
