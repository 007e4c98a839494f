// Stand-in for the StartApp ad SDK's rewarded-video listener (an ad service, not rebuilt here).
package com.startapp.android.publish;

public interface VideoListener {
    void onVideoCompleted();
}
