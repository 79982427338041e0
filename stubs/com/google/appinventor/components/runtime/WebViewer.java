// Replacement for the component framework's WebViewer, written from this project's callers: an
// Android WebView.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
    public WebViewer(Form form) {
        super(form, new WebView(form));
    }

    private WebView webView() {
        return (WebView) getView();
    }

    public void GoToUrl(String url) {
        webView().loadUrl(url);
    }

    public void ZoomDisplay(boolean display) {
        webView().getSettings().setBuiltInZoomControls(true);
        webView().getSettings().setDisplayZoomControls(display);
    }

    public void ZoomPercent(int percent) {
        webView().getSettings().setTextZoom(percent);
    }
}
