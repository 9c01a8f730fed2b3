/*
 * Checks the WeChat round trip. CPPCallJava's login and share calls must leave an intent aimed at
 * WeChat whose extras hold the request in the SDK's bundle format, and a login answer delivered to
 * WXEntryActivity must reach the script through evalString. answerLogin plays WeChat's side: it
 * serializes a SendAuth.Resp and sends it to this app's package with the SDK's messaging call.
 */
package com.welnorex.h5.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.welnorex.h5.life.wxapi.WXEntryActivity;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private AppActivity activity;

    @Before
    public void launch() {
        // A new activity per test creates and registers the WeChat API that the login and share
        // requests use.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What WeChat would send to this app's WXEntryActivity after a login. */
    private WXEntryActivity answerLogin(int errCode) {
        // The fixed code lets the success test match the exact script call.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "CODE";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Sending to this app's own package makes the started intent the one WXEntryActivity would
        // receive from WeChat.
        MMessageActV2.send(activity, args);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Only create runs: the answer is handled and the activity asks to finish within onCreate,
        // which the tests check through isFinishing.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void loginSendsAnAuthRequestToWeChat() {
        CPPCallJava.wxLogin();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, intent.getIntExtra("_wxapi_command_type", 0));
        // The scope matches the one AppActivity.SendAuthRequest sets.
        assertEquals("snsapi_userinfo", intent.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void shareSendsTheAppNameToWeChat() {
        CPPCallJava.shareByAndroid();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle rebuilds the request from the intent extras, reversing the SDK's
        // serialization.
        req.fromBundle(intent.getExtras());
        // shareWX sends the app's label from the package manager, so the expected text is the app
        // name from the manifest.
        assertEquals("奔跑吧上班族", ((WXTextObject) req.message.mediaObject).text);
    }

    @Test
    public void aSuccessfulLoginAnswerPassesItsCodeToTheScript() {
        WXEntryActivity entry = answerLogin(BaseResp.ErrCode.ERR_OK);
        // The code arrives quoted, as a JavaScript string argument.
        assertEquals(List.of("window.WeChatMgr.WxLoginCallBack(\"CODE\")"), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aRefusedLoginAnswerPassesNothing() {
        WXEntryActivity entry = answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED);
        // A denied login still finishes the entry activity but calls nothing in the script.
        assertEquals(List.of(), Logs.messages(Cocos2dxJavascriptJavaBridge.TAG));
        assertTrue(entry.isFinishing());
    }
}
