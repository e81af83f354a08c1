/*
 * TBS SDK WebView subclass that TbsManager and ExampleActivity drive.
 */
package dc.android.libs.browser.tbs;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class TbsWebView extends WebView {

    public TbsWebView(Context context) {
        super(context);
    }
}
