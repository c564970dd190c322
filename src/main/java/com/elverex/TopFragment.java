/*
 * Inflates a WebView, gives it a plain WebViewClient so followed links load in the same view, and
 * loads the link_mangauniversity page. The view goes into a static field that onBackPressedWebView
 * reads, so only the view made by the latest onCreateView is stepped back.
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
 * Shows the website in a WebView whose links open inside it.
 */

public class TopFragment extends Fragment {
    //Static so that MainActivity can send back presses to it
    private static WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_webview, container, false);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getResources().getString(R.string.link_mangauniversity));
        return webView;
    }

    /**
     * Goes back in the WebView's history. Returns false when there is none, so the caller handles
     * the press.
     */
    public static boolean onBackPressedWebView() {
        // The field is null before any view is made, and then false leaves the press to the
        // caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
