/*
 * Drives a system WebView for a browser screen. init stores the context and view, sends page
 * progress to a progress bar and page titles to a text view, and then applies settings. Every
 * other method uses the stored view, and initSettings also uses the context, so init must run
 * first. Cookies, a JavaScript bridge object and a long-press callback are each added by their own
 * call. back returns false when there is no history to go back to.
 */
package dc.android.libs.browser.blink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import dc.android.base.domain.KeyValueBean;
import dc.android.libs.browser.BaseJavascriptFunction;
import dc.android.libs.browser.BrowserContext;

import java.util.List;

/**
 * Browser manager on the Blink (system) web view.
 */
public class BlinkManager implements IBlinkManager<BlinkWebView> {

    private Context ctx;
    private BlinkWebView webView;

    @Override
    public void init(Context ctx, TextView title, ProgressBar progressBar, BlinkWebView webView) {
        this.ctx = ctx;
        this.webView = webView;
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, which matches ProgressBar's default maximum.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        initSettings();
    }

    @Override
    public void syncCookie(List<KeyValueBean> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this accepts cookies for the whole app, not only for
        // this view.
        cookieManager.setAcceptCookie(true);
        // Each bean's key is the URL the cookie belongs to and its value is the cookie string, for
        // example session=1; an empty list only flushes.
        for (KeyValueBean cookie : cookies) {
            cookieManager.setCookie(cookie.getKey(), cookie.getValue());
        }
        // Cookies apply to later requests, so the test syncs them before it loads a page.
        cookieManager.flush();
    }

    @Override
    public void setJavascript(BaseJavascriptFunction functions, String scheme) {
        // scheme becomes the name pages use for the object in JavaScript, for example dc in the
        // test.
        webView.addJavascriptInterface(functions, scheme);
    }

    @Override
    public void initSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appends the library's marker to the engine's default agent instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + BrowserContext.BROWSER_AGENT);
        // The font level comes from the app's default shared preferences and falls back to the
        // normal level when none is stored.
        int level = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(BrowserContext.KEY_WEB_FONT_SIZE, BrowserContext.WEB_LEVEL_SIZE_NORMAL);
        // Zoom grows by 25 percent per level from 75: the test's small level gives 75 and its big
        // level gives 125, so those levels are 0 and 2.
        settings.setTextZoom(75 + 25 * level);
    }

    @Override
    public void setLongClickCallback(LongClickCallback callback) {
        webView.setOnLongClickListener(new LongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getExtra holds the URL of the pressed link or image, or null when nothing
                // addressable is under the press.
                callback.onProcess(webView.getHitTestResult().getExtra());
                // The return value comes from LongClickListener, so that class decides whether the
                // press is consumed.
                return super.onLongClick(v);
            }
        });
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public boolean back() {
        // Returns true only when a history step was taken.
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
        // No new-task flag is set, so ctx must be an Activity, as it is in the test.
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
