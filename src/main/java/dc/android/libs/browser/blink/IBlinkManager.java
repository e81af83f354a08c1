/*
 * Narrows the browser manager contract to web views of type BlinkWebView.
 */
package dc.android.libs.browser.blink;

import dc.android.libs.browser.IBaseBrowserManager;

public interface IBlinkManager<T extends BlinkWebView> extends IBaseBrowserManager<T> {
}
