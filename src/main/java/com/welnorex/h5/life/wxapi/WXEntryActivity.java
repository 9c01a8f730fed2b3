/*
 * Receives WeChat OpenSDK callbacks using the API object held by the running Cocos2d-x
 * AppActivity. When the activity is created, and for each new Intent, that Intent goes to the API,
 * which calls back into onReq or onResp here. A successful login response stores its code in
 * s_code, and the JavaScript WeChatMgr receives it on the GL thread. Both send-message and login
 * responses finish the activity.
 */
package com.welnorex.h5.life.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welnorex.h5.life.AppActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppActivity().getApi().handleIntent(getIntent(), this);
    }

    /**
     * Casts the current Cocos2dx activity to AppActivity, so a different activity type throws
     * ClassCastException.
     */
    private AppActivity getAppActivity(){
        return (AppActivity)Cocos2dxHelper.getActivity();
    }

    public static String s_code = "";
    public static String state;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getAppActivity().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
        System.out.println("------------- onReq  ");
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("------------- onResp  ");
        // Every error code for a send-message result takes the same path, so the only effect is
        // finishing the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    break;
                default:
                    break;
            }
            finish();
        }

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                System.out.println("------------- will call Cocos2dxJavaScriptBridge");
                s_code = ((SendAuth.Resp)resp).code;
                // Pass the login code to the JS side on the GL thread
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        System.out.println("------------Cocos2dxJavaScriptBridge");
                        // The code is wrapped in double quotes inside the script, so a code abc
                        // produces window.WeChatMgr.WxLoginCallBack("abc").
                        Cocos2dxJavascriptJavaBridge.evalString("window.WeChatMgr.WxLoginCallBack(\"" + s_code + "\")");
                    }
                });
            }
            // Runs for every login result, success or failure, but only ERR_OK sends anything to
            // JavaScript.
            finish();
        }
    }
}
