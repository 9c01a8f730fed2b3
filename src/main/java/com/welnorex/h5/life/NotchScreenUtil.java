/*
 * Estimates the top notch height in pixels for the running device. getAreaHeight maps Build.BRAND
 * to one of the DEVICE_BRAND_* codes and runs that vendor's has-notch probe; only when the probe
 * reports a notch does it ask the matching size method, and every other case leaves 0. The probes
 * reach vendor classes or a system property through reflection and swallow failures, returning
 * false or 0, so devices without those hooks get 0. The sizes come from different sources: a
 * vendor API, the status bar height, a dp conversion or a fixed value.
 */
package com.welnorex.h5.life;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class NotchScreenUtil {
    public static final int DEVICE_BRAND_OPPO = 1;
    public static final int DEVICE_BRAND_HUAWEI = 2;
    public static final int DEVICE_BRAND_VIVO = 3;
    public static final int DEVICE_BRAND_XIAOMI = 4;

    /**
     * Flag passed as-is to isFeatureSupport in hasNotchInScreenAtVivo.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;// 是否有凹槽
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;// 是否有圆角

    public static int getAreaHeight() {
        Context context = Cocos2dxActivity.getContext();
        int deviceBrand = getDeviceBrand();
        int height = 0;
        if (deviceBrand == DEVICE_BRAND_HUAWEI) {// 华为手机
            if (hasNotchInScreenAtHuawei(context)) {
                height = getNotchSizeAtHuawei(context);
            }
        }else if (deviceBrand == DEVICE_BRAND_OPPO) {// OPPO手机
            if (hasNotchInScreenAtOppo(context)) {
                height = getNotchSizeAtOppo();
            }
        }else if (deviceBrand == DEVICE_BRAND_VIVO) {// vivo手机
            if (hasNotchInScreenAtVivo(context)) {
                height = getNotchSizeAtVivo(context);
            }
        }else if (deviceBrand == DEVICE_BRAND_XIAOMI) {// xiaomi手机
            // Any nonzero property value counts as a notch; the log line below reads the property
            // a second time.
            if (hasNotchInScreenAtXiaoMi() != 0) {
                System.out.println("XXXXXXXXXXXXXXXXXXXXXX hasNotchInScreenAtXiaoMi:" + hasNotchInScreenAtXiaoMi());
                // For this brand the height used is the status bar height, not a measured notch
                // size.
                height = getXiaomiNotchSize(context);
            }
        }

        System.out.println("XXXXXXXXXXXXXXXXXXXXXX height:" + height);
        return height;
    }

    /**
     * 是否是刘海屏
     *
     * @param context 上下文
     * @return 是否是刘海屏
     */
    public static boolean hasNotchInScreenAtHuawei(Context context) {
        boolean hasNotchInScreen = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded through the app's class loader; on devices without this class the
            // ClassNotFoundException branch logs, and the method returns false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is ignored; the cast unboxes
            // the Boolean result.
            hasNotchInScreen = (boolean) get.invoke(HwNotchSizeUtil);
            Log.d("NotchScreenUtil", "this Huawei device has notch in screen？" + hasNotchInScreen);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return hasNotchInScreen;
    }

    public static int hasNotchInScreenAtXiaoMi() {
        int result = 0;
        try {
            try {

                // Hidden platform class reached by reflection. getInt returns the default 0 when
                // the property is unset, and any reflection failure also leaves 0.
                Class clazz = Class.forName("android.os.SystemProperties");

                Method get = clazz.getMethod("getInt", String.class, int.class);
                result = (int) get.invoke(clazz, "ro.miui.notch", 0);

            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    public static int getXiaomiNotchSize(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource does not exist, which the check below turns
        // into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        System.out.println("XXXXXXXXXXXXXXXXXXXXXX resourceId:" + resourceId);
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取刘海高度
     * 系统返回的 int[0] 为刘海宽度，int[1] 为刘海高度
     */
    public static int getNotchSizeAtHuawei(Context context) {
        // The default keeps ret[1] at 0 when the vendor class or method is missing or the call
        // fails.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "getNotchSize Exception");
        }
        return ret[1];
    }

    public static int getNotchSizeAtOppo() {
        // A constant, returned without density conversion, unlike getNotchSizeAtVivo.
        return 80;
    }

    /**
     * 判断oppo是否有凹槽
     */
    public static boolean hasNotchInScreenAtOppo(Context context) {
        // A missing feature name simply yields false; no reflection is involved here.
        boolean ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        Log.d("NotchScreenUtil", "this OPPO device has notch in screen？" + ret);
        return ret;
    }

    /**
     * 判断vivo是否是刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean hasNotchInScreen = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            hasNotchInScreen = (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
            Log.d("NotchScreenUtil", "this VIVO device has notch in screen？" + hasNotchInScreen);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return hasNotchInScreen;
    }

    /**
     * vivo 刘海高度按 32dp 换算成像素
     */
    public static int getNotchSizeAtVivo(Context context) {
        return dp2px(context, 32);
    }


    private static int dp2px(Context context, int dpValue) {
        // Scales by the display density and truncates toward zero: for example, 32 dp at density
        // 2.75 gives 88.0, returned as 88, and at density 1.5 it gives 48.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    @SuppressLint("DefaultLocale")
    public static int getDeviceBrand() {
        // Upper-casing makes the substring checks ignore case, so a lower-case brand string still
        // matches.
        String brand = Build.BRAND.trim().toUpperCase();
        // The checks run in this order and the first match wins; HONOR shares the
        // DEVICE_BRAND_HUAWEI code.
        if (brand.contains("HUAWEI") || brand.contains("HONOR")) {
            Log.d("device brand", "HUAWEI");
            return DEVICE_BRAND_HUAWEI;
        } else if (brand.contains("OPPO")) {
            Log.d("device brand", "OPPO");
            return DEVICE_BRAND_OPPO;
        } else if (brand.contains("VIVO")) {
            Log.d("device brand", "VIVO");
            return DEVICE_BRAND_VIVO;
        } else if (brand.contains("XIAOMI")) {
            Log.d("device brand", "XIAOMI");
            return DEVICE_BRAND_XIAOMI;
        }
        // 0 matches no branch in getAreaHeight, which then returns 0.
        return 0;
    }

}
