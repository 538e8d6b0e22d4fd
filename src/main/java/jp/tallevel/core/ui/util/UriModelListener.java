package jp.tallevel.core.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/***
 * {@link jp.tallevel.core.manager.UriPageMoveManager}に処理が渡されたUri情報に対し、レジストしたリスナーにてページ遷移し、結果を返す
 */
public interface UriModelListener {

    /**
     * ページ移動
     * @param uri Activityから呼び出し元によりURLが格納されている場合のみ
     * @return ページ移動が正常に行われたかどうか
     */
    boolean onTargetUri(UriPageMoveListener uriPageMoveListener, String id, Uri uri);

    /**
     * targetごとのURIがある場合
     * @return target id ない場合は-1
     */
    int getTargetUriId();

    /**
     * targetに対して詳細ページのintent
     * @return targetにより変える intent
     */
    Intent getTargetDetailIntent(Activity activity, String targetId, String targetName);
}
