/*
 * Wraps the reward-video SDK for the Cocos2d-x game: init sets up the SDK and starts the first
 * load, loadVideo requests an ad and keeps the loaded one in mttRewardVideoAd, and showVideo plays
 * it. Each play outcome goes back to script through AdCompalte, which calls
 * window.advertMgr.videoComplete with true or false on the GL thread. The single shared instance
 * keeps at most one ready ad. Showing clears it, and each reported outcome is followed by a new
 * load, so canShow tells whether the next show will play.
 */
package com.welnorex.h5.life;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdvertUtil {
    //全局唯一对象
    private static AdvertUtil mInstace = null;

    /**
     * Lazily creates the one instance on first call and returns the same object afterwards, so the
     * ad state in its fields is shared by every caller, including CPPCallJava.
     */
    public static AdvertUtil getInstance() {
        if (mInstace == null)
            mInstace = new AdvertUtil();
        return mInstace;
    }

    public AdvertUtil() {

    }
    // 运行中的context
    private Context mainActive = null;
    /**
     * Created in init and dereferenced by loadVideo, so init must run before canShow, showVideo or
     * loadVideo is reached.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * The loaded, not yet shown ad, or null. It is set by the load callback and cleared when
     * shown, after success and after a video error; canShow and showVideo test it.
     */
    private TTRewardVideoAd mttRewardVideoAd = null;
    private String m_rewardName = "";
    private int m_goldNum = 0;
    private String m_accountId = "";

    /**
     * Sets up the SDK, asks for any needed permissions and creates the ad loader, then starts the
     * first load so an ad can be ready before the first canShow.
     */
    public void init(Context mainAc) {
        mainActive = mainAc;
        TTAdSdk.init(mainActive,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("奔跑吧上班族")
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build());
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        mTTAdManager.requestPermissionIfNecessary(mainActive);
        mTTAdNative = mTTAdManager.createAdNative(mainActive);
        loadVideo();
    }

    /**
     * Only records the values in fields; it makes no SDK call and starts no load.
     */
    public void initAdvertCfg(String accountId, String rewardName, int goldNum) {
        m_accountId = accountId;
        m_rewardName = rewardName;
        m_goldNum = goldNum;
    }

    /**
     * The ad is shown on the UI thread, and the reference is cleared right after showing so the
     * same ad is never shown twice; its outcome arrives later through the interaction listener.
     * With no ad ready, a load starts and failure is reported at once.
     */
    public void showVideo() {
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(Cocos2dxHelper.getActivity());
                    mttRewardVideoAd = null;
                } else {
                    loadVideo();
                    AdCompalte(false);
                }
            }
        });
    }

    /**
     * Returns whether an ad is ready. When none is, it also starts a load, so each false result
     * issues another request and a later call may return true.
     */
    public boolean canShow() {
        boolean result = mttRewardVideoAd != null;
        if (!result)
            loadVideo();
        return result;
    }

    /**
     * The result is passed to the script side on the GL thread. Only the success path drops the
     * ad and preloads the next one. Callers reporting failure reload on their own.
     */
    public void AdCompalte(boolean videoBack) {
        System.out.println("###############CPPCALLJAVA  videoBack" + videoBack);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(videoBack)
                {
                    Cocos2dxJavascriptJavaBridge.evalString("window.advertMgr.videoComplete(true);");
                    mttRewardVideoAd = null;
                    loadVideo();
                }
                else
                {
                    Cocos2dxJavascriptJavaBridge.evalString("window.advertMgr.videoComplete(false);");
                }
            }
        });

    }

    /**
     * Requests reward ads asynchronously with fixed slot settings; the outcome lands in one of the
     * listener callbacks, not in a return value.
     */
    public void loadVideo() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(5) //请求广告数量为1到5条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(10)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra")
                .build();
        System.out.println("########## onRewardloadVideo");
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("########## onRewardVideoonError");
                // Retries once: loadAdVidioNum is set to 1 after the first retry and nothing in
                // this class clears it, so only the first load error over the object's life
                // triggers another request.
                if (loadAdVidioNum == 0) {
                    loadVideo();
                    loadAdVidioNum = 1;
                }
            }

            @Override
            public void onRewardVideoCached() {
                System.out.println("########## onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any earlier ad reference. The listeners belong to this ad, so its
                // outcome is still reported after showVideo clears the field.
                mttRewardVideoAd = ad;
                System.out.println("########## onRewardVideoAdLoad");
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set once a result has gone to the script side, so a close reports only
                    // what nothing else reported.
                    private boolean reported = false;

                    @Override
                    public void onAdShow() {
                        System.out.println("##### onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("##### onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("##### onAdClose");
                        // Closed or skipped before the video completed: the play failed.
                        if (!reported) {
                            AdCompalte(false);
                            loadVideo();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        System.out.println("##### video complete");
                        // Marks the result as sent so a later onAdClose does not also report
                        // false; AdCompalte(true) clears the field and loads the next ad.
                        reported = true;
                        AdCompalte(true);
                    }

                    @Override
                    public void onVideoError() {
                        System.out.println("##### onVideoError");
                        // Set before reporting so a later onAdClose sends no second false and
                        // starts no second load.
                        reported = true;
                        AdCompalte(false);
                        mttRewardVideoAd = null;
                        loadVideo();
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    // Leaves reported false, so a skipped play is reported as failed by onAdClose.
                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });
    }

    /**
     * Counts load-error retries; 0 means the single retry in onError has not been used yet.
     */
    private int loadAdVidioNum = 0;

}
