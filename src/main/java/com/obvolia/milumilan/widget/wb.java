/*
 * Configures a WebView with JavaScript, DOM storage, zoom and cookie settings, and attaches its
 * own page and chrome clients. Page starts and finishes drive an optional LoadListener's
 * startAnimate and stopAnimate, and load progress goes to the hosting Activity. Link clicks stay
 * in this view for http and https; other schemes launch a VIEW intent. All three constructors
 * store the context and run the same setup.
 */
package com.obvolia.milumilan.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obvolia.milumilan.R;
import com.obvolia.milumilan.util.NetworkUtil;

/**
 * 自定义WebView
 */
public class wb extends WebView {

    private LoadListener loadListener;
    private ViewClient viewClient = new ViewClient();
    private ChromeClient chromeClient = new ChromeClient();
    /**
     * Used for the Activity cast in onProgressChanged and for launching intents, so it must be an
     * Activity whenever pages load.
     */
    private Context context;

    public wb(Context context) {
        super(context);
        this.context = context;
        initSettings(context);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(Context context) {
        WebSettings webSettings = this.getSettings();

        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //读写三方环境cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both clients are created with the instance, so every constructor attaches the same pair.
        this.setWebViewClient(viewClient);
        this.setWebChromeClient(chromeClient);

        this.onResume();
    }

    public void setLoadListner(LoadListener loadListener) {
        this.loadListener = loadListener;
    }




    public void setLoadUrl(String url) {
        // Null and empty URLs are rejected with a NullPointerException before anything loads.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is invalid");
        }
        this.loadUrl(url);
    }


    public interface LoadListener {
        public void startAnimate();

        public void stopAnimate();

    }

    private class ChromeClient extends WebChromeClient {


        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }


        /**
         * Activity.setProgress takes values from 0 to 10000, so the 0–100 progress is scaled by
         * 100: 45 percent becomes 4500. A context that is not an Activity makes the cast throw.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ((Activity) context).setProgress(newProgress * 100);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

    }

    private class ViewClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }


        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Errors thrown by the listener are swallowed here, unlike in onPageStarted.
            try {
                if (loadListener != null) {
                    wb.this.loadListener.stopAnimate();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (loadListener != null) {
                loadListener.startAnimate();
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Load errors are ignored: no toast is shown and the listener is not told.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认处理会取消加载，不信任无效证书
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When offline, the toast is shown and returning true keeps the view on its current
            // page without loading the link.
            if (!NetworkUtil.isNetworkAvailable(wb.this.getContext())) {
                Toast.makeText(wb.this.getContext(), wb.this.getContext().getResources().getString(R.string.txt_netnull_tip), Toast.LENGTH_LONG).show();
                return true;
            }
            try {
                String url = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                // Web URLs load in this same view, and returning true stops the WebView from also
                // loading them itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    // Other schemes go to an outside app. The BROWSABLE category, together with
                    // the cleared component and selector, limits the intent to activities that
                    // accept browser links.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // This view loads nothing for this link, so stopAnimate is called here to end
                    // the animation that the click may have started.
                    context.startActivity(intent);
                    if (wb.this.loadListener != null) {
                        wb.this.loadListener.stopAnimate();
                    }
                }
                return true;
            } catch (Exception e) {
                // If parsing or launching fails, for example when no app handles the scheme,
                // returning false hands the URL back to the WebView to load itself.
                return false;
            }
        }

    }

    public wb(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        initSettings(context);
    }

    public wb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context= context;
        initSettings(context);
    }


}
