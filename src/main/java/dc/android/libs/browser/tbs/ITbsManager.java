/*
 * Narrows the browser manager contract to web views of type TbsWebView.
 */
package dc.android.libs.browser.tbs;

import dc.android.libs.browser.IBaseBrowserManager;

public interface ITbsManager<T extends TbsWebView> extends IBaseBrowserManager<T> {
}
