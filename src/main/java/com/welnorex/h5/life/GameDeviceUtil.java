/*
 * Returns the analytics SDK's device identifier, looked up with the current Cocos2d-x activity.
 */
package com.welnorex.h5.life;

import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GameDeviceUtil {
    public static String getDeviceId()
    {
        return TalkingDataGA.getDeviceId(Cocos2dxHelper.getActivity());
    }
}
