/*
 * Base bridge object whose public methods carry the JavascriptInterface annotation, so page
 * scripts can call them once it is exposed to a web view. It keeps the Context it was built with
 * for subclasses. parseJson turns a script's string argument into a JSONObject.
 */
package dc.android.libs.browser;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import dc.common.Logger;
import dc.common.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJavascriptFunction {

    /**
     * 上下文
     */
    protected Context mContext;

    public BaseJavascriptFunction(Context context) {

        this.mContext = context;

        Logger.w("init JavascriptFunction");
    }

    /**
     * title
     *
     * @param body js 执行参数 ""
     */
    @JavascriptInterface
    public void updateTitle(String body) {

        Logger.w(body);

        // Only logs the argument: an empty or null body returns early, and a non-empty one also
        // does nothing more here, so any action on the title is left to an override.
        if (TextUtils.isEmpty(body)) {
            return;//空字符串
        }
    }

    /**
     * 到顶部的回弹
     */
    @JavascriptInterface
    public void shouldBounces(String body) {

    }

    /**
     * Returns null both for null or empty input and for text that is not valid JSON, so callers
     * must null-check the result; a parse error is only printed.
     */
    protected JSONObject parseJson(String body) {
        JSONObject object = null;
        try {
            if (!StringUtils.isEmpty(body)) {
                object = new JSONObject(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
