package jp.tallevel.core.ui.util;

import android.app.Activity;
import android.net.Uri;

/**
 * Implementations supply the Activity used to start the screen chosen from a Uri.
 */
public interface UriPageMoveListener {
    /**
     * ページ移動する
     * @param targetId ID
     * @param targetName targetの名前
     * @param targetUriId Deep Linkの場合のID
     * @param uri ユーザーが選択した項目によって変換されるUrl
     */
    void moveUriEvent(String targetId, String targetName, Integer targetUriId, Uri uri);

    /**
     * リスナーをセットしたActivityを取得する。
     * startActivityできるようにする
     * @return Activity
     */
    Activity getActivity();
}
