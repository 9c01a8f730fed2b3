/*
 * Static entry points, each logging a marker line and forwarding one call: to the current
 * AppActivity for share and login, to TalkingDataMgr or the TalkingData API for analytics, to
 * NotchScreenUtil for the notch height, and to the shared AdvertUtil for reward ads. They hold no
 * state of their own. Ordering rules come from the targets: for example, setTDLevel and setTDName
 * do nothing until TalkingDataInit has stored a non-empty account id.
 */
package com.welnorex.h5.life;

import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;

public class CPPCallJava {

    public static void shareByAndroid() {
        // The cast requires the current Cocos2d-x activity to be an AppActivity; any other type
        // throws ClassCastException.
        AppActivity appActivity = (AppActivity) Cocos2dxHelper.getActivity();
        appActivity.shareWX();
        System.out.println("###############CPPCALLJAVA  wxShare");
    }

    public static void wxLogin() {
        System.out.println("###############CPPCALLJAVA  WXLogin");
        AppActivity appActivity = (AppActivity) Cocos2dxHelper.getActivity();
        appActivity.SendAuthRequest();
    }

    public static void TalkingDataInit(String account, String currentgameServer,
                                       int ServerLevel,String currentUSername) {
        System.out.println("###############CPPCALLJAVA  TalkingDataInit");
        TalkingDataMgr.getInstance().initAccount(account,currentgameServer,ServerLevel,currentUSername);
    }

    public static void setTDLevel(int level) {
        TalkingDataMgr.getInstance().setLevel(level);
    }

    public static void setTDName(String name) {
        TalkingDataMgr.getInstance().setName(name);
    }

    public static String getDeviceId()
    {
        String m_deviceID = GameDeviceUtil.getDeviceId();
        System.out.println("###############CPPCALLJAVA  getDeviceId" + m_deviceID);
        return m_deviceID;
    }

    /**
     * Always 0; unlike getAreaHeight it does not consult NotchScreenUtil.
     */
    public static int getTopHeight()
    {
        return 0;
    }

    public static int getBottomHeight()
    {
        return 0;
    }



    public static int getAreaHeight()
    {
        // 0 when the brand is not recognised or no notch is detected; see
        // NotchScreenUtil.getAreaHeight.
        int height = NotchScreenUtil.getAreaHeight();
        System.out.println("###############CPPCALLJAVA  getAreaHeight" + height);
        return height;
    }


    public static void setTdTaskBegan(String taskId)
    {
        System.out.println("###############CPPCALLJAVA  setTdTaskBegan" + taskId);
        TDGAMission.onBegin(taskId);
    }

    public static void setTdTaskCompleted(String taskId)
    {
        System.out.println("###############CPPCALLJAVA  setTdTaskCompleted" + taskId);
        TDGAMission.onCompleted(taskId);
    }

    public static void  setTdTaskFailed(String taskId,String errorCause)
    {
        System.out.println("###############CPPCALLJAVA  setTdTaskFailed" + taskId);
        TDGAMission.onFailed(taskId,errorCause);
    }

    public static void setTdEvent(String eventID,String eventLabel)
    {
        System.out.println("###############CPPCALLJAVA  setTdEvent" + eventLabel);
        // The label travels as the single map entry under the key "label"; only eventLabel is
        // logged.
        HashMap<String, Object> params=new HashMap<String, Object>();
        params.put("label", eventLabel);
        TalkingDataGA.onEvent(eventID, params);
    }

    public static void onTdUse(String icemId,int amountU)
    {
        System.out.println("###############CPPCALLJAVA  onTdUse:" + icemId + "   " + amountU);
        TDGAItem.onUse(icemId,amountU);
    }

    /**
     * 获得虚拟币
     */
    public static void onTdReward(int amount,String reason)
    {
        System.out.println("###############CPPCALLJAVA  onTdReward:" + reason + "   "+amount);
        TDGAVirtualCurrency.onReward(amount,reason);
    }

    public static void onTdPurchase(String item,int itemnumber,double priceInVirtualCurrency)
    {
        System.out.println("###############CPPCALLJAVA  onTdPurchase:" + item + "   "+itemnumber);
        TDGAItem.onPurchase(item,itemnumber,priceInVirtualCurrency);
    }

    /**
     * Only stores the values in AdvertUtil; it neither initialises the SDK nor starts a load.
     */
    public static void initAdvert(String accountId, String rewardName, int goldNum)
    {
        System.out.println("###############CPPCALLJAVA  initAdvert:");
        AdvertUtil.getInstance().initAdvertCfg(accountId,rewardName,goldNum);
    }
    public static void showAdvert()
    {
        System.out.println("###############CPPCALLJAVA  showAdvert:");
        // Returns at once: the play happens on the UI thread, and the result reaches script later
        // through videoComplete.
        AdvertUtil.getInstance().showVideo();
    }
    public static boolean canShowVideo()
    {
        // May start an ad load as a side effect when none is ready.
        boolean result = AdvertUtil.getInstance().canShow();
        System.out.println("###############CPPCALLJAVA  canShowVideo:" + result);
        return result;
    }



}
