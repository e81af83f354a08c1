/*
 * Plain system WebView subclass that gives BlinkManager its own view type.
 */
package dc.android.libs.browser.blink;

import android.content.Context;
import android.webkit.WebView;

public class BlinkWebView extends WebView {

    public BlinkWebView(Context context) {
        super(context);
    }
}
