// Stand-in for the Pangle ad SDK, an ad service that is not served: only the members that
// AdvertUtil calls. No ads are fetched; a load hands over a local ad that plays at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
