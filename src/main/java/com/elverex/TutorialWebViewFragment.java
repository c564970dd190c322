/*
 * Loads the URL from setUrl into a newly inflated WebView each time the view is made, so setUrl
 * must run before that.
 */
package com.elverex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a tutorial's web page inside the Tutorials tab, with links opening inside it.
 */

public class TutorialWebViewFragment extends Fragment {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_webview, container, false);
        // Without a client, a WebView passes clicked links to another app instead of loading them.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
