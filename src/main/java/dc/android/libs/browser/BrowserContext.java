package dc.android.libs.browser;

import dc.android.common.BridgeContext;

/**
 * 静态参数
 * <p>
 * 一些定制参数
 */

public class BrowserContext extends BridgeContext {

    //label 显示字体大小
    public final static int WEB_LEVEL_SIZE_SMALL = 0;//小
    /**
     * Levels are ordered small to extra large, 0 through 3, and may be stored under
     * KEY_WEB_FONT_SIZE.
     */
    public final static int WEB_LEVEL_SIZE_NORMAL = 1;//正常
    public final static int WEB_LEVEL_SIZE_BIG = 2;//大
    public final static int WEB_LEVEL_SIZE_LARGER = 3;//特大

    //存储的字体大小
    public static final String KEY_WEB_FONT_SIZE = "web_font_size";

    //浏览器名称
    public static String BROWSER_AGENT = "; dc;";// UserAgent String
}
