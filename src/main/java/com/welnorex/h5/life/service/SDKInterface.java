/*
 * Declares the callbacks an SDK integration receives from its host Activity: init with a Context,
 * the Activity lifecycle steps, saving and restoring state, configuration changes, new Intents,
 * the back button, the GL surface and activity results.
 */
package com.welnorex.h5.life.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {
    public void init(Context context);
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onRestart();
    public void onDestroy();

    /**
     * These let an implementation write its own state into the Activity's saved-instance Bundle
     * and read it back later.
     */
    public void onSaveInstanceState(Bundle outState);
    public void onRestoreInstanceState(Bundle savedInstanceState);

    public void onConfigurationChanged(Configuration newConfig);
    public void onNewIntent(Intent intent);
    public void onBackPressed();

    public void setGLSurfaceView(GLSurfaceView pGLSurfaceView);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
