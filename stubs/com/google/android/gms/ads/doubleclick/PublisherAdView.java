// Stand-in for the ad SDK's banner view, which no registry here serves: it shows no ad, taking no room, and keeps
// the last request it was asked to load.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PublisherAdView extends FrameLayout {
    private PublisherAdRequest request;

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        this.request = request;
    }

    public PublisherAdRequest getRequest() {
        return request;
    }
}
