/*
 * Contract for a browser wrapper over a web view of type T. init hands it the title view, progress
 * bar and web view; cookies, a script bridge with a scheme name and settings are applied through
 * the other setters. reload, back, destroy and opening a URL in an outside browser act on the page
 * afterwards.
 */
package dc.android.libs.browser;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import dc.android.base.domain.KeyValueBean;

import java.util.List;

public interface IBaseBrowserManager<T> {

    /**
     * 初始化
     *
     * @param ctx
     * @param progressBar
     * @param webView
     */
    void init(Context ctx, TextView title, ProgressBar progressBar, T webView);

    void syncCookie(List<KeyValueBean> cookies);

    void setJavascript(BaseJavascriptFunction functions, String scheme);

    /**
     * @function 初始化设置
     */
    void initSettings();

    /**
     * The callback receives the long-pressed content as a string through onProcess.
     */
    void setLongClickCallback(LongClickCallback callback);

    /**
     * 回调接口
     */
    public interface LongClickCallback {
        /**
         * 点击的内容
         *
         * @param extra
         */
        void onProcess(String extra);
    }

    /**
     * 重新加载
     */
    void reload();

    /**
     * 后退
     */
    boolean back();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 外部浏览器
     */
    void openInBrowser(String url);

}
