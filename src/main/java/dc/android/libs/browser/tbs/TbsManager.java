/*
 * Drives a TBS SDK web view for a browser screen through the same calls as the system-view
 * manager. It differs in three ways: progress and full-screen custom views go through a shared
 * chrome client, downloads go to a listener, and the title is set when a page finishes. init
 * stores the context and view and then applies settings, so every other method needs it to run
 * first. back has two steps: first it leaves full screen, then it goes back in history.
 */
package dc.android.libs.browser.tbs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import dc.android.base.domain.KeyValueBean;
import dc.android.libs.browser.BaseJavascriptFunction;
import dc.android.libs.browser.BrowserContext;

import java.util.List;

/**
 * Browser manager on the TBS web view.
 */
public class TbsManager implements ITbsManager<TbsWebView> {

    private Context ctx;
    private TbsWebView webView;
    private TbsStandWebChromeClient chromeClient;

    @Override
    public void init(Context ctx, TextView title, ProgressBar progressBar, TbsWebView webView) {
        this.ctx = ctx;
        this.webView = webView;
        // The chrome client gets the context, the view and the progress bar; back() asks it first
        // whether a custom view is showing.
        chromeClient = new TbsStandWebChromeClient(ctx, webView, progressBar);
        // Download requests from pages go to TbsDownloadListener.
        webView.setDownloadListener(new TbsDownloadListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is read once the page has finished, not when the engine reports it, so
                // the text changes only when loading completes.
                title.setText(view.getTitle());
            }
        });
        initSettings();
    }

    @Override
    public void syncCookie(List<KeyValueBean> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (KeyValueBean cookie : cookies) {
            // Each key is the cookie's URL and each value is the cookie string; an empty list only
            // flushes.
            cookieManager.setCookie(cookie.getKey(), cookie.getValue());
        }
        cookieManager.flush();
    }

    @Override
    public void setJavascript(BaseJavascriptFunction functions, String scheme) {
        webView.addJavascriptInterface(functions, scheme);
    }

    @Override
    public void initSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appends the library's marker to the default agent string instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + BrowserContext.BROWSER_AGENT);
        int level = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(BrowserContext.KEY_WEB_FONT_SIZE, BrowserContext.WEB_LEVEL_SIZE_NORMAL);
        // Zoom is 75 plus 25 per level: level 0 gives 75 and level 2 gives 125, the value the TBS
        // test expects for the big level.
        settings.setTextZoom(75 + 25 * level);
    }

    @Override
    public void setLongClickCallback(LongClickCallback callback) {
        // The press stays unconsumed, as LongClickListener leaves it.
        webView.setOnLongClickListener(v -> {
            // getExtra is the pressed link or image URL, or null when there is none.
            callback.onProcess(webView.getHitTestResult().getExtra());
            return false;
        });
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public boolean back() {
        // A full-screen custom view such as video is closed first, so one back press leaves full
        // screen without leaving the page.
        if (chromeClient.inCustomView()) {
            chromeClient.hideCustomView();
            return true;
        }
        // Returns false when there is no history, and lets the caller handle the press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        // After destroy the view cannot be used, so no other method may follow it.
        webView.destroy();
    }

    @Override
    public void openInBrowser(String url) {
        // No new-task flag is set, so ctx must be able to start activities directly, as an
        // Activity can.
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
