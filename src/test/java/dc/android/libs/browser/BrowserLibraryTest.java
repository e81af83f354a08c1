/*
 * Runs the browser managers against Robolectric's shadowed WebViews, with no device.
 * ExampleActivity covers the TBS path, and browsesWithBlink builds the same setup by hand for
 * BlinkManager. Both then call assertBrowses, which checks title, progress, user agent, zoom,
 * cookie and JavaScript bridge in one pass. The font level is stored before the activity or
 * manager is created, because initSettings reads it only once, during init.
 */
package dc.android.libs.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dc.android.base.domain.KeyValueBean;
import dc.android.libs.browser.blink.BlinkManager;
import dc.android.libs.browser.blink.BlinkWebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserLibraryTest {

    /**
     * Shares the URL that ExampleActivity loads and sets its cookie for, so the title and cookie
     * checks compare against the same string.
     */
    private static final String URL = ExampleActivity.URL;

    private static void storeFontSize(int level) {
        // commit writes synchronously, so the value is stored before the activity's init reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(BrowserContext.KEY_WEB_FONT_SIZE, level).commit();
    }

    /** Loads URL through Robolectric's client callbacks and checks what the manager set up. */
    private static void assertBrowses(WebView view, TextView title, ProgressBar progressBar, int zoom) {
        ShadowWebView shadow = shadowOf(view);
        // Armed before loadUrl, this makes the shadow fire progress and title callbacks for the
        // load.
        shadow.performSuccessfulPageLoadClientCallbacks();
        view.loadUrl(URL);
        // Idling the main looper runs the posted callbacks before the assertions read what they
        // set.
        shadowOf(Looper.getMainLooper()).idle();

        // Under the shadow the reported page title is the URL itself.
        assertEquals(URL, title.getText().toString());
        // The shadow's final progress callback reports 100, and the manager's client passes it on
        // to the bar.
        assertEquals(100, progressBar.getProgress());
        assertTrue(view.getSettings().getUserAgentString().endsWith(BrowserContext.BROWSER_AGENT));
        // Expected zoom is 75 + 25 * level, so level 0 gives 75 and level 2 gives 125.
        assertEquals(zoom, view.getSettings().getTextZoom());
        // The cookie synced by the manager must be readable back for the same URL.
        assertEquals("session=1", CookieManager.getInstance().getCookie(URL));
        // The name dc must match the scheme passed to setJavascript.
        assertTrue(shadow.getJavascriptInterface("dc") instanceof BaseJavascriptFunction);
    }

    @Test
    public void exampleShowsCharFragment() {
        Activity activity = Robolectric.setupActivity(ExampleActivity.class);

        // The fragment that ExampleActivity adds shows the text it was generated with.
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.tv_char)).getText().toString());
    }

    @Test
    public void parseJsonGivesObjectOrNull() throws Exception {
        BaseJavascriptFunction functions = new BaseJavascriptFunction(RuntimeEnvironment.getApplication());

        assertEquals("t", functions.parseJson("{\"title\":\"t\"}").getString("title"));
        // Empty or malformed input yields null instead of an exception.
        assertNull(functions.parseJson(""));
        assertNull(functions.parseJson("not json"));
    }

    @Test
    public void exampleBrowsesWithTbs() {
        storeFontSize(BrowserContext.WEB_LEVEL_SIZE_BIG);
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);

        // getView gives the inner WebView that Robolectric shadows, and 125 is the big level's
        // zoom.
        assertBrowses((WebView) activity.webView.getView(), activity.title, activity.progressBar, 125);
    }

    @Test
    public void tbsBackClosesFullScreenVideoFirst() {
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
        View video = new View(activity);

        // Calling onShowCustomView directly acts like a page entering full-screen video: the video
        // should go into the web view's parent, and the screen should turn to landscape.
        shadowOf((WebView) activity.webView.getView()).getWebChromeClient().onShowCustomView(video, () -> { });
        assertSame(activity.webView.getParent(), video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // The first back closes the custom view and restores portrait; the second returns false
        // because the shadow has no back history.
        assertTrue(activity.manager.back());
        assertNull(video.getParent());
        assertTrue(activity.webView.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.manager.back());
    }

    @Test
    public void browsesWithBlink() {
        storeFontSize(BrowserContext.WEB_LEVEL_SIZE_SMALL);
        Activity activity = Robolectric.setupActivity(Activity.class);
        BlinkWebView webView = new BlinkWebView(activity);
        TextView title = new TextView(activity);
        // A horizontal bar is determinate, so its progress value is stored and can be read back;
        // an indeterminate bar ignores setProgress.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        BlinkManager manager = new BlinkManager();
        manager.init(activity, title, progressBar, webView);
        manager.setJavascript(new BaseJavascriptFunction(activity), "dc");
        manager.syncCookie(Collections.singletonList(new KeyValueBean(URL, "session=1")));

        assertBrowses(webView, title, progressBar, 75);

        // A one-element array lets the lambda record its argument, since captured locals must be
        // effectively final.
        String[] pressed = new String[1];
        manager.setLongClickCallback(extra -> pressed[0] = extra);
        // The hit result is set before the listener fires, because the callback reads it at press
        // time.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, URL + "a"));
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        assertEquals(URL + "a", pressed[0]);

        manager.openInBrowser(URL);
        // The shadow records the started intent instead of launching anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
    }
}
