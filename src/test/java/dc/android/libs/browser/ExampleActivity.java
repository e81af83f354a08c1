/*
 * Test activity that builds the TBS browser in code. A FrameLayout holds the web view, title and
 * progress bar. The manager is then set up in order: init, bridge, cookie, load. Fields are
 * package-private so BrowserLibraryTest can reach the manager, views and URL directly. A char
 * fragment showing Hello is added over the content area.
 */
package dc.android.libs.browser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dc.android.base.domain.KeyValueBean;
import dc.android.libs.browser.tbs.TbsManager;
import dc.android.libs.browser.tbs.TbsWebView;
import dc.android.libs.chars.CharViewGenerator;

import java.util.Collections;

/**
 * Example: an app's activity browsing with the TBS engine; BlinkManager is used the same way.
 */
public class ExampleActivity extends Activity {

    static final String URL = "https://example.com/";

    /**
     * Created with the activity but not usable until init runs in onCreate.
     */
    TbsManager manager = new TbsManager();
    TbsWebView webView;
    TextView title;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        webView = new TbsWebView(this);
        title = new TextView(this);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(webView);
        layout.addView(title);
        layout.addView(progressBar);
        setContentView(layout);

        // init needs the views created above, which are already attached to the layout.
        manager.init(this, title, progressBar, webView);
        manager.setJavascript(new BaseJavascriptFunction(this), "dc");
        manager.syncCookie(Collections.singletonList(new KeyValueBean(URL, "session=1")));
        // Loading comes last so the settings, bridge and cookie are in place for the first
        // request.
        webView.loadUrl(URL);
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, CharViewGenerator.generateFragment("Hello")).commit();
    }
}
