/*
 * Chrome client for the TBS web view that drives the progress bar and moves full-screen video into
 * the web view's parent layout. The constructor registers the instance on the given web view, and
 * each callback override forwards to an inner anonymous client that holds the logic and shares the
 * custom-view fields with the outer object. Showing a custom view hides the web view and requests
 * landscape; hiding removes that view, requests portrait and shows the web view again. The context
 * must be an Activity and the web view's parent a FrameLayout.
 */
package dc.android.libs.browser.tbs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import dc.common.Logger;

public class TbsStandWebChromeClient extends WebChromeClient {

    private Context ctx;
    private WebView webView;
    private ProgressBar progressBar;

    public TbsStandWebChromeClient(Context ctx, WebView webView, ProgressBar progressBar) {
        this.ctx = ctx;
        this.webView = webView;
        this.progressBar = progressBar;
        // Self-registration runs last, after the fields the callbacks read have been assigned.
        webView.setWebChromeClient(this);
    }

    /** 视频播放相关的 */
    private View xCustomView;
    /**
     * Parent of the web view, cast to FrameLayout on the first accepted show; it stays null until
     * then, which is why hiding checks xCustomView before touching it.
     */
    private FrameLayout video_fullView;

    private WebChromeClient xwebchromeclient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);

            // 加载超过 40% 后显示
            if (newProgress > 40) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            Logger.w("onShowCustomView----xCustomView:" + xCustomView);
            webView.setVisibility(View.INVISIBLE);

            // 如果一个视图已经存在，那么立刻终止
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            view.setVisibility(View.VISIBLE);

            video_fullView = (FrameLayout) webView.getParent();
            video_fullView.addView(view);
            xCustomView = view;
            xCustomView.setVisibility(View.VISIBLE);
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            Logger.w("onHideCustomView----xCustomView:" + xCustomView);

            // With no custom view shown there is nothing to undo, so orientation is left
            // unchanged.
            if (xCustomView == null)
                return;

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);

        }
    };

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        xwebchromeclient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        xwebchromeclient.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        xwebchromeclient.onHideCustomView();
    }

    /**
     * True from an accepted onShowCustomView until onHideCustomView clears xCustomView.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Unlike the forwarded onHideCustomView, this requests portrait even when no custom view is
     * shown, because the early return inside only skips the inner steps.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Throws ClassCastException if the context given to the constructor is not an Activity.
     */
    private Activity getActivity() {
        return (Activity) ctx;
    }
}
