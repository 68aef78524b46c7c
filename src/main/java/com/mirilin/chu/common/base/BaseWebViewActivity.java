/*
 * Base screen that shows a URL in a WebView with a toolbar title and a progress bar. onCreate sets
 * the layout and reads the title and URL from the intent or the saved state. It then lets the
 * subclass supply a JavaScript interface, configures the WebView and its clients, and finally
 * hands loading to preLoadUrl. Page progress travels from the chrome client through a Runnable to
 * mHandlerProgress, which updates the bar on the main thread. Back presses walk the WebView
 * history before closing the screen.
 */
package com.mirilin.chu.common.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.mirilin.chu.R;
import com.mirilin.chu.common.utils.JavaScriptinterfaceUtils;
import com.mirilin.chu.common.utils.LogUtils;

public abstract class BaseWebViewActivity extends BaseActivity {
  private static final String TAG = "BaseWebViewActivity";
  @Bind(R.id.web_view) protected WebView mWebView;
  @Bind(R.id.progress_bar) protected ProgressBar mProgressBar;
  /**
   * The same keys serve as intent extras and saved-state keys, so either source can be read the
   * same way.
   */
  public static final String INTENT_PARAM_URL = "url";
  public static final String INTENT_PARAM_TITLE = "title";

  protected String mUrl;
  protected String mTitle;
  /**
   * Created in initProgressBar; it must exist before any page loads, because onProgressChanged
   * posts to it.
   */
  Handler mHandlerProgress;
  Runnable mTaskProgress;
  /**
   * Latest page progress (0–100), written by the chrome client and read by mHandlerProgress.
   */
  int mProgress;
  protected Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
    }
  };
  protected JavaScriptinterfaceUtils mJsInterface;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run first: it binds mWebView and mProgressBar, which every later step uses.
    setContentView(R.layout.activity_base_webview);
    getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
    initToolbarTitleUrl(savedInstanceState);
    // initJsInterface runs before initWebView so a mJsInterface set by the subclass can be
    // registered. preLoadUrl comes last, after the clients and handler are in place.
    initJsInterface();
    initWebView();
    initProgressBar();
    preLoadUrl(savedInstanceState);
  }

  protected void initToolbarTitleUrl(Bundle savedInstanceState) {
    // A fresh launch reads the intent; a recreated activity reads the values saved in
    // onSaveInstanceState.
    if (savedInstanceState == null) {
      mTitle = getIntent().getStringExtra(INTENT_PARAM_TITLE);
      mUrl = getIntent().getStringExtra(INTENT_PARAM_URL);
    } else {
      mUrl = savedInstanceState.getString(INTENT_PARAM_URL);
      mTitle = savedInstanceState.getString(INTENT_PARAM_TITLE);
    }
    initToolbarTitle(mTitle);
  }

  @SuppressLint("JavascriptInterface") private void initWebView() {
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    if (mJsInterface != null) {
      // Exposed to page scripts under the name "mirilin", but only when the subclass set
      // mJsInterface in initJsInterface.
      mWebView.addJavascriptInterface(mJsInterface, "mirilin");
    }
    mWebView.getSettings().setBuiltInZoomControls(true);
    mWebView.getSettings().setSupportZoom(false);
    mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    mWebView.getSettings().setDisplayZoomControls(false);
    mWebView.getSettings().setLoadWithOverviewMode(true);
    mWebView.getSettings().setUseWideViewPort(true);
    CookieManager.getInstance().setAcceptCookie(true);
  }

  private void initProgressBar() {
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // Stores the value, then posts mTaskProgress, which sends message 1 to mHandlerProgress
        // for the bar update.
        mProgress = newProgress;
        mHandlerProgress.post(mTaskProgress);
      }
    });
    mWebView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
          Uri uri = Uri.parse(url);
          String schemeStr = uri.getScheme();
          // Only http and https links are loaded, inside this same WebView. Any other scheme, or a
          // URL that fails to parse, is dropped, because the method always returns true.
          if ("http".equalsIgnoreCase(schemeStr) || "https".equalsIgnoreCase(schemeStr)) {
            view.loadUrl(url);
          }
        } catch (Exception e) {
        }
        return true;

      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mProgressBar != null) {
          mProgressBar.setVisibility(View.GONE);
        }
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mProgressBar != null) {
          mProgressBar.setVisibility(View.VISIBLE);
        }
      }

      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        LogUtils.d(TAG, "shouldInterceptRequest :" + request.getUrl().toString());
        return super.shouldInterceptRequest(view, request);
      }

      @Override public void onLoadResource(WebView view, String url) {
        LogUtils.d(TAG, "onLoadResource :" + url);
        super.onLoadResource(view, url);
      }

      @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only errorCode 404 swaps in the bundled error page; any other code leaves the view as it
        // is.
        if (errorCode == 404) {
          view.loadUrl("file:///android_asset/error404.html");
        }
      }
    });
    mHandlerProgress = new Handler() {
      @Override public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        if (mProgressBar != null) {
          // Progress 0 or 100 hides the bar; anything in between shows it. For example, 45 makes
          // the bar visible and sets it to 45, and 100 then hides it.
          if (mProgress == 0 || mProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
          } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(mProgress);
          }
        }
      }
    };

    mTaskProgress = new Runnable() {
      public void run() {
        Message msg = new Message();
        msg.what = 1;
        mHandlerProgress.sendMessage(msg);
      }
    };
  }

  /**
   * Called last in onCreate. savedInstanceState is null on a fresh launch.
   */
  protected abstract void preLoadUrl(Bundle savedInstanceState);
  protected abstract void initJsInterface();
  /**
   * Lets subclasses add their own state after the title and URL are written.
   */
  protected abstract void saveBundle(Bundle bundle);
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(INTENT_PARAM_TITLE, mTitle);
    outState.putString(INTENT_PARAM_URL, mUrl);
    saveBundle(outState);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A first back press goes back one page when the WebView has history, and otherwise finishes.
    // Either way the event is consumed. Repeated events from a held key fall through to super.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
      if((mWebView.canGoBack())){
        mWebView.goBack();
      }else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
