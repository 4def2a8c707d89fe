/*
 * Decides which navigations the WebView may load and forwards page lifecycle and error callbacks
 * to the listener from NYCWebView. The WebView never loads links whose scheme is in the static
 * sScheme list, and alipays links are handed to an external activity. Other links go to the
 * listener's shouldOverrideUrlLoading when a listener is set. Each error callback becomes an
 * onPageLoadError call with a numeric type and a text summary.
 */
package com.dorlelor.baseapp.ui.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class NYCWebViewClient extends WebViewClient {

    /**
     * App link schemes the WebView does not load itself; matching is exact and case-sensitive
     * because it uses List.contains.
     */
    public static List<String> sScheme;

    static {
        sScheme = new ArrayList<>();
        sScheme.add("weixin");  // 微信
        sScheme.add("alipays"); // 支付宝
        sScheme.add("intent");
        sScheme.add("ctrip");
        sScheme.add("mqqapi");  // QQ
        sScheme.add("tuniuapp");
        sScheme.add("tmall");    // 手机天猫
        sScheme.add("taobao");   // 手机淘宝
        sScheme.add("mqqopensdkapi"); // QQ
        sScheme.add("tencent");
    }

    public NYCWebView.OnWebViewCustomListener webViewCustomListener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // A URL without a scheme gives null, which contains rejects, so the equals call below
            // never sees null.
            final String scheme = Uri.parse(url).getScheme();
            if (sScheme.contains(scheme)) {
                if (scheme.equals("alipays"))
                    startAlipayActivity(webView.getContext(), url);
                // Returns true for every listed scheme, so these links are never loaded in the
                // page, even when no activity is started.
                return true;
            } else {
                NYCWebView.OnWebViewCustomListener listener = webViewCustomListener;
                if (listener != null)
                    return listener.shouldOverrideUrlLoading(webView, url);
            }
        } catch (Exception e) {
            // Any failure, such as a null url or an exception thrown by the listener, blocks the
            // navigation.
            return true;
        }
        // Reached only when no listener is set: the URL is loaded explicitly and false is returned
        // as well.
        webView.loadUrl(url);
        return false;
    }

    /**
     * 支付宝支付
     *
     * @param context Context
     * @param url     url
     */
    public final void startAlipayActivity(Context context, String url) {
        try {
            // URI_INTENT_SCHEME parses intent: URIs; other schemes such as alipays become a VIEW
            // intent with the URL as its data.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Adding BROWSABLE and clearing the component mean only activities that accept
            // browsable links can receive the intent.
            intent.setComponent(null);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebResourceResponse response = super.shouldInterceptRequest(webView, url);
        if (response == null)
            return null;
        return response;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        NYCWebView.OnWebViewCustomListener listener = webViewCustomListener;
        if (listener != null) listener.onPageEndLoad(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The listener is notified before super here, but after super in onPageFinished.
        NYCWebView.OnWebViewCustomListener listener = webViewCustomListener;
        if (listener != null) {
            listener.onPageStartLoad(webView, url, favicon);
        }
        super.onPageStarted(webView, url, favicon);
    }

    public void setWebViewCustomListener(NYCWebView.OnWebViewCustomListener l) {
        this.webViewCustomListener = l;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webViewCustomListener != null) {
            webViewCustomListener.onPageLoadError(1, errorCode + " - " + description + " - " + failingUrl);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && webViewCustomListener != null) {
            // Sends the code and description only; unlike type 1, the failing URL is not included.
            webViewCustomListener.onPageLoadError(2, error.getErrorCode() + " - " + error.getDescription());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (webViewCustomListener != null) {
            // A null response is reported as status 0.
            webViewCustomListener.onPageLoadError(3, String.valueOf(Optional.ofNullable(errorResponse)
                    .map(WebResourceResponse::getStatusCode).orElse(0)));
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super applies the default handling, which cancels the load, before the error is reported
        // as type 4; a null error prints as null.
        super.onReceivedSslError(view, handler, error);
        if (webViewCustomListener != null) {
            webViewCustomListener.onPageLoadError(4, String.valueOf(error));
        }
    }
}
