/*
 * Handles download requests from the TBS web view only by logging the URL, user agent, content
 * disposition, MIME type and length; nothing is fetched.
 */
package dc.android.libs.browser.tbs;

import com.tencent.smtt.sdk.DownloadListener;

import dc.common.Logger;

public class TbsDownloadListener implements DownloadListener{
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.w(url,userAgent,contentDisposition,mimetype,contentLength);
    }
}
