/*
 * A web view built on MGReBaseWebView that passes scroll changes to one optional callback. It also
 * supplies a user-agent string built from a format resource, the user_agent resource and the app
 * version. All constructors pass straight to the base class.
 */
package jp.tallevel.webview.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.str.ResourceUtils;
import jp.tallevel.core.toolkit.version.MGReUtility;
import jp.tallevel.core.ui.MGReBaseWebView;

/**
 * webviewの制御
 *
 * 現在はスクロール・表示の切り替え等のcreateWebViewの機能を抽象化したまま継承できるようにしておく
 */
@Deprecated
public class CustomWebView extends MGReBaseWebView {

    //region Callbacks

    /**
     * スクロールのデリゲート interfaceを作る
     */
    public interface OnScrollChangedCallback {
        /**
         * Gets the new horizontal and vertical scroll offsets in pixels. The old offsets are not
         * passed.
         */
        void onScroll(int scrollX, int scrollY);
    }

    //endregion
    //region 通常フィールド

    private OnScrollChangedCallback mOnScrollChangedCallback;

    //endregion
    //region Constructors

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    //endregion
    //region Overrides

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The base handling runs first, then the callback if one is set. Only the new offsets l
        // and t are forwarded.
        if (mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l, t);
    }

    @Override
    public String getUserAgent(String webview) {
        // The format resource takes three arguments in order: the given webview string, the
        // user_agent resource text and the version from MGReUtility.
        return ResourceUtils.INSTANCE.getString(R.string.user_agent_format_mgre, webview, ResourceUtils.INSTANCE.getString(R.string.user_agent),
                MGReUtility.INSTANCE.getVersion());
    }

    //endregion
    //region アクセサ

    @Nullable
    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    /**
     * Only one callback is held, so setting another replaces it and null removes it.
     */
    public void setOnScrollChangedCallback(@Nullable OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    //endregion
}
