/*
 * Works out from Application activity callbacks whether the app is in the foreground and reports
 * changes to one listener. Started and stopped events move a visible-activity count, which drives
 * the status: the first start sets RETURNED_TO_FOREGROUND, later starts set FOREGROUND, and
 * reaching zero on stop sets BACKGROUND. A separate count of created but not destroyed activities
 * is written to SharedPreferencesManager after every change. Resume and pause are passed straight
 * to the listener.
 */
package jp.tallevel.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import jp.tallevel.core.toolkit.sp.SharedPreferencesManager;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public interface OnLifecycleChangedListener {

        /**
         * foregroundからbackgroundに移行する際に呼ばれる
         */
        void onBackground(Activity activity);

        /**
         * backgroundからforegroundに移行する際に呼ばれる
         */
        void onReturnToForeground(Activity activity);

        /**
         * foregroundのまま新たなActivityが起動された際に呼ばれる
         */
        void onForeground(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }

    /**
     * アプリの状態を定義
     */
    public enum AppStatus {

        BACKGROUND, // background

        RETURNED_TO_FOREGROUND, // backgroundからforegroundに移行
        FOREGROUND; // foreground
    }

    /**
     * Must not be null: the started, stopped, resumed and paused callbacks all call it without a
     * check.
     */
    private OnLifecycleChangedListener mOnLifecycleChangedListener;

    // 現在のアプリの状態
    private AppStatus mAppStatus = AppStatus.FOREGROUND;

    // 表示されている Activity 数
    private int mRunningActivityCount = 0;

    // 作成済みの Activity の個数
    private int mActivityCount = 0;

    public ActivityLifecycleHandler(OnLifecycleChangedListener listener) {
        mOnLifecycleChangedListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityCount++;
        // Persisting after every change keeps the stored value equal to created minus destroyed
        // activities.
        SharedPreferencesManager.getInstance().setStartActivities(mActivityCount);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activityが表示されている数のインクリメント
        mRunningActivityCount++;

        // The initial status is not consulted, so even the first launch goes 0 to 1 and reports
        // onReturnToForeground. When one activity opens another, the new one starts before the old
        // one stops, so the count goes 1, 2, 1 and never reaches zero.
        if (mRunningActivityCount == 1) {
            // backgroundからforegroundに復帰
            mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            mOnLifecycleChangedListener.onReturnToForeground(activity);
        } else if (mRunningActivityCount > 1) {
            // foregroundのまま別のActivityが表示された
            mAppStatus = AppStatus.FOREGROUND;
            mOnLifecycleChangedListener.onForeground(activity);

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mOnLifecycleChangedListener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mOnLifecycleChangedListener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Activityが表示されている数のデクリメント
        mRunningActivityCount--;
        // Only an exact zero counts as going to the background; an intermediate stop that leaves
        // another activity visible does nothing.
        if (mRunningActivityCount == 0) {
            // foregroundからbackgroundに移行
            mAppStatus = AppStatus.BACKGROUND;
            mOnLifecycleChangedListener.onBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityCount--;
        SharedPreferencesManager.getInstance().setStartActivities(mActivityCount);
    }

    public boolean isForeground() {
        // Relies on declaration order: BACKGROUND is ordinal 0, so both other states return true,
        // and reordering the enum would change the result.
        return mAppStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }

}
