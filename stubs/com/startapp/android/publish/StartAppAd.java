// Stand-in for the StartApp ad SDK's full-screen ad (an ad service, not rebuilt here): loads and
// shows nothing, so no video ever completes.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd() {
    }

    public void onBackPressed() {
    }

    public void setVideoListener(VideoListener listener) {
    }
}
