/*
 * Keeps a separate Fragment stack for each bottom-navigation tab and shows the top of the selected
 * tab's stack in one container view. The constructor creates the empty stacks and fills the menu
 * if it is empty. It then either restores from a Bundle or selects the initial tab. selectTab may
 * instead open the tab's URI in a Custom Tab or hand the tap to the click listener. pushFragment
 * and replaceFragment work on the current tab's stack. Every new fragment gets a tag made of its
 * class name and a running counter. onSaveInstanceState writes the position, the counter and every
 * stack's tags so that restore can find the fragments again through the FragmentManager.
 */
package jp.tallevel.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil;
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper;
import jp.tallevel.core.toolkit.log.MGReLogger;
import jp.tallevel.core.toolkit.str.ResourceUtils;

/**
 * 並行タブ用のmanager。
 * アプリ内にタブがいくつもあるアプリの場合, BottomNavigationなどのタブ内のNavigationを管理するためのクラス。
 */
public class TabFragmentManager implements TabFragmentSelectListener {

    /**
     * These keys must match between onSaveInstanceState and restoreInstanceState.
     */
    private static final String KEY_SELECTED_TAB_POSITION = "selectedTabPosition";
    private static final String KEY_CURRENT_FRAGMENT_TAG  = "currentFragmentTag";
    private static final String KEY_TAG_COUNT             = "tagCount";
    private static final String KEY_FTAGMENT_STACK_TAGS   = "fragmentStackTags";
    /**
     * The constructor enforces this limit before it stores any state.
     */
    private static final int MAX_TAB_COUNT = 5;
    /**
     * Indexes both mTabFragmentClasses and mTabFragmentStacks. It is set by
     * setupInitialCurrentTabPosition, by a successful selectTab and by restore.
     */
    private int mCurrentTabPosition;
    /**
     * Only createFragmentTag increases it. It is saved and restored so that tags made after a
     * restore continue past the saved numbers instead of starting again at 1.
     */
    private int mTagCount;                       // タグにつける数字用
    private int mTabCount;
    private int mTabContainerResId;              // Fragmentを設置する親Layout
    private final FragmentManager mFragmentManager; // Fragmentの永続化などに使用
    /**
     * The fragment last placed in the container. Every switch, push or replace detaches it in the
     * same transaction that shows the next fragment.
     */
    private Fragment                    mCurrentFragment;
    /**
     * Holds one stack per tab at the same index as mTabFragmentClasses, and the top of each stack
     * is the fragment shown for that tab.
     */
    private List<Stack<Fragment>>       mTabFragmentStacks;
    private List<TabModule> mTabFragmentClasses;              // タブ情報
    private TabFragmentClickListener        mTabFragmentClickListener;
    // resource
    ResourceUtils mResourceUtils = ResourceUtils.INSTANCE;
    private TabSelectedListener mTabSelectedListener;


    /**
     * タブ選択時のリスナー
     */
    public interface TabSelectedListener {

        void onTabSelected(TabModule tabModule);
    }

    /**
     * コンストラクタ
     *
     * @param fragmentManager
     * @param tabContainerResId
     * @param tabFragmentClasses タブ情報 (タブ数の上限は5)
     * @param bottomNavigationView
     * @param bundle     復元用 (nullの場合は初期タブを選択する)
     */
    public TabFragmentManager(
            BottomNavigationView bottomNavigationView, Bundle bundle, int tabContainerResId,
            FragmentManager fragmentManager, List<TabModule> tabFragmentClasses,
            TabFragmentClickListener tabFragmentClickListener, Integer initialTabItemId) {
        // The tab count is fixed here and sets how many stacks exist, so more than five modules
        // throw before anything is assigned.
        mTabCount = tabFragmentClasses.size();
        if(mTabCount > MAX_TAB_COUNT) {
            throw new ArrayIndexOutOfBoundsException("タブ数の上限は5です");
        }
        mTabContainerResId = tabContainerResId;
        mFragmentManager = fragmentManager;
        mTabFragmentClasses = tabFragmentClasses;
        mTabFragmentClickListener = tabFragmentClickListener;
        mTabFragmentStacks = initStacks(mTabCount);
        mCurrentTabPosition = 0;
        // タブ数に合わせたnavigationメニューを設定する.注意：インスタンス生成前なので初期タブをselectしていない
        // resource.xmlで設定されていない場合,こちらで自動生成
        if (bottomNavigationView.getMenu().size() <= 0) {
            // Items are inflated in list order, so a menu item's index matches its tab position,
            // which setupInitialCurrentTabPosition relies on.
            for (TabModule tabModule : mTabFragmentClasses) {
                bottomNavigationView.inflateMenu(tabModule.getBottomNavigationMenuId());
            }
        }

        // With a saved Bundle, no tab is selected here; the stacks are rebuilt from tags that the
        // FragmentManager must still hold. Without one, the initial position is resolved and then
        // selected.
        if(bundle != null) {
            this.restoreInstanceState(bundle);
        }else {
            this.setupInitialCurrentTabPosition(bottomNavigationView, initialTabItemId);
            this.selectTab(mCurrentTabPosition);
        }
    }

    /**
     * タブの選択
     *
     * @param position
     * @return true: 選択できる false: 選択できない
     */
    @Override
    public boolean selectTab(int position) {
        // Returns false and leaves the position and fragments unchanged in three cases: the module
        // refuses, the listener blocks the move, or the module has a URI. Only the remaining path
        // switches the tab.
        MGReLogger.d("selectTab:" + position);

        if(position > MAX_TAB_COUNT) {
            throw new ArrayIndexOutOfBoundsException("タブ数の上限は5です");
        }

        // This guard allows a position equal to MAX_TAB_COUNT, and a position past the list size
        // throws from this get.
        final TabModule tag = mTabFragmentClasses.get(position);
        if(tag.onAdvanceSelectTab()) {
            if(!mTabFragmentClickListener.isNotMoveTab(mTabFragmentClasses.get(position))) {
                final Uri tabUri = mTabFragmentClasses.get(position).getChromeCustomTabsUri();
                // A tab with a URI never switches. It opens the page and returns false even when
                // the launch fails with ActivityNotFoundException, which is only logged.
                if(tabUri != null) {
                    try {
                        final Activity activity = MGReBaseApplication.Companion.getInstance().getCurrentActivity();
                        // Uses the current Activity when there is one; otherwise it falls back to
                        // the application context through the helper's other factory.
                        if(activity != null) {
                            CustomTabsIntent customTabsIntent = ChromeCustomTabsHelper.createCustomTabsIntentAffinity(activity);
                            customTabsIntent.launchUrl(activity, tabUri);
                        } else {
                            CustomTabsIntent customTabsIntent =
                                    ChromeCustomTabsHelper.createCustomTabsIntent(
                                            MGReBaseApplication.getAppContext());
                            customTabsIntent.launchUrl(MGReBaseApplication.getAppContext(), tabUri);
                        }
                        // The analytics event is sent only after launchUrl returns without
                        // throwing.
                        EngagementAnalyticsUtil.INSTANCE.sendWebOpenEvent(tabUri);
                    } catch (ActivityNotFoundException e) {
                        MGReLogger.w(e);
                    }
                    return false;
                }
                mCurrentTabPosition = position;
                Stack<Fragment> currentStack = mTabFragmentStacks.get(mCurrentTabPosition);
                FragmentTransaction tx = mFragmentManager.beginTransaction();
                if (mCurrentFragment != null) {
                    tx.detach(mCurrentFragment);
                }
                Fragment detachedFragment;
                String newTag = null;

                // On a tab's first visit, its root fragment is created, tagged and pushed; for
                // example, with mTagCount at 2 the tag ends in "3".
                if (currentStack.isEmpty()) {
                    Fragment newFragment = createFragmentInstance(mCurrentTabPosition);
                    detachedFragment = newFragment;
                    newTag = createFragmentTag(newFragment);
                    currentStack.push(newFragment);
                } else {
                    Fragment fragment = mFragmentManager
                            .findFragmentByTag(currentStack.peek().getTag());
                    if (fragment != null) {
                        tx.attach(fragment);
                    }
                    detachedFragment = currentStack.get(currentStack.size() - 1);
                }
                // commitNowAllowingStateLoss applies the transaction at once without throwing
                // after state is saved. The flush that follows is skipped once the manager is
                // destroyed.
                tx.replace(mTabContainerResId, detachedFragment, newTag)
                        .commitNowAllowingStateLoss();
                if (!mFragmentManager.isDestroyed()) {
                    mFragmentManager.executePendingTransactions();
                }
                // Recorded so that the next switch, push or replace detaches this fragment.
                mCurrentFragment = detachedFragment;

                if (mTabSelectedListener != null) {
                    mTabSelectedListener.onTabSelected(mTabFragmentClasses.get(mCurrentTabPosition));
                }

                return true;
            }
            // The module allowed the selection, but the listener blocked it, so the listener is
            // told through notMoveTabEvent.
            mTabFragmentClickListener.notMoveTabEvent(mTabFragmentClasses.get(position));
            return false;
        }
        return false;
    }

    /**
     * 現在のタブにFragmentを積む
     * @param argumentFragment
     */
    public void pushFragment(Fragment argumentFragment) {
        // Acts on the current tab only and never changes mCurrentTabPosition.
        pushFragmentImpl(argumentFragment);
    }

    /**
     * 現在のタブの最上位Fragmentを置き換える
     *
     * @param argumentFragment
     */
    public void replaceFragment(Fragment argumentFragment) {
        replaceFragmentImpl(argumentFragment);
    }

    public Fragment getCurrentFragment() {
        // Reads the top of the current stack rather than mCurrentFragment, and returns null when
        // that stack is empty.
        return  getCurrentStack().empty() ? null : getCurrentStack().peek();
    }

    /**
     * タブの選択(スタッククリアしてnewインスタンスで作成)
     *
     * @param position
     */
    @Override
    public void clearStackAndNewInstance(int position) {
        // Removes every fragment in the stack at mCurrentTabPosition and pushes the root fragment
        // of the module at position onto that same stack. It returns without change when the
        // module refuses or the stack is empty.
        MGReLogger.d("selectTab clearStackAndNewInstance:" + position);

        if(mTabFragmentClasses.get(position).onAdvanceSelectTab()) {
            Stack<Fragment> currentStack = getCurrentStack();
            if (currentStack.isEmpty()) {
                return;
            }
            FragmentTransaction tx = mFragmentManager.beginTransaction();

            for (int i = 0, size = currentStack.size(); i < size; i++) {
                tx.remove(currentStack.get(i));
            }
            // The removals are committed before the stack is cleared and before pushFragmentImpl
            // adds the new root.
            tx.commitNowAllowingStateLoss();

            currentStack.clear();

            Fragment newFragment = createFragmentInstance(position);
            pushFragmentImpl(newFragment);
        }
    }

    /**
     * 任意のタイミングでfragmentタグ情報を保存する
     *
     * @param bundle 保存先
     */
    public void onSaveInstanceState(Bundle bundle) {

        bundle.putInt(KEY_SELECTED_TAB_POSITION, mCurrentTabPosition);
        // mCurrentFragment is set once any tab has been shown, but a refused initial selection or
        // a restore where the tag is not found leaves it null; no tag is saved then.
        bundle.putString(KEY_CURRENT_FRAGMENT_TAG, mCurrentFragment != null ? mCurrentFragment.getTag() : null);
        bundle.putInt(KEY_TAG_COUNT, mTagCount);

        // Stack iteration runs from bottom to top, and restore pushes the tags in the same order,
        // so each top stays on top.
        ArrayList<ArrayList<String>> stackFragmentTags = new ArrayList<>();
        for (Stack<Fragment> fragments : mTabFragmentStacks) {
            ArrayList<String> tagList = new ArrayList<>();
            for (Fragment fragment : fragments) {
                tagList.add(fragment.getTag());
            }
            stackFragmentTags.add(tagList);
        }

        // Wrapped in the Serializable holder so that the whole nested list fits in a single
        // putSerializable.
        StackFragmentTags tags = new StackFragmentTags();
        tags.setStackFragmentTags(stackFragmentTags);
        bundle.putSerializable(KEY_FTAGMENT_STACK_TAGS, tags);
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        // The listener hears only successful selectTab calls made after it is set. The
        // constructor's initial selection runs before this can be called, so it is never reported.
        mTabSelectedListener = tabSelectedListener;
    }

    public TabModule getCurrentTabModule() {
        return mTabFragmentClasses.get(mCurrentTabPosition);
    }

    private void setupInitialCurrentTabPosition(BottomNavigationView bottomNavigationView, @Nullable Integer initialTabItemId) {
        // A null id, or an id with no matching menu item, leaves the position at 0. A match at
        // menu index 2 sets position 2 and marks that item selected.
        if(initialTabItemId == null) {
            return;
        }

        for(int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            if(bottomNavigationView.getMenu().getItem(i).getItemId() == initialTabItemId) {
                mCurrentTabPosition = i;
                bottomNavigationView.setSelectedItemId(initialTabItemId);
                return;
            }
        }
    }

    /**
     * インスタンスの生成 タブごとに返すようにするなど
     *
     * @param position タブの選択数 0スタート
     */
    private Fragment createFragmentInstance(int position) {
        // Returns whatever the module's getRootFragment gives for that tab.
        return mTabFragmentClasses.get(position).getRootFragment();
    }


    /**
     * Each push gets a fresh tag, and the fragment joins the stack only after its transaction has
     * been committed.
     */
    private void pushFragmentImpl(Fragment argumentFragment) {
        Stack<Fragment> currentStack = getCurrentStack();

        FragmentTransaction tx = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            tx.detach(mCurrentFragment);
        }
        String tag = createFragmentTag(argumentFragment);
        tx.replace(mTabContainerResId, argumentFragment, tag).commitNowAllowingStateLoss();
        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        currentStack.push(argumentFragment);
        mCurrentFragment = argumentFragment;
    }

    /**
     * Pops the top only from the stack; that fragment is detached rather than removed. For
     * example, stack [A, B] replaced with C becomes [A, C], and on an empty stack C is simply
     * pushed.
     */
    private void replaceFragmentImpl(Fragment argumentFragment) {
        Stack<Fragment> currentStack = getCurrentStack();

        if (!currentStack.isEmpty()) {
            currentStack.pop();
        }
        FragmentTransaction tx = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            tx.detach(mCurrentFragment);
        }
        String tag = createFragmentTag(argumentFragment);
        tx.replace(mTabContainerResId, argumentFragment, tag).commitNowAllowingStateLoss();
        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        currentStack.push(argumentFragment);
        mCurrentFragment = argumentFragment;
    }

    private Stack<Fragment> getCurrentStack() {
        return mTabFragmentStacks.get(mCurrentTabPosition);
    }

    /**
     * Creates tabCount empty stacks, which are filled lazily by selectTab or by restore.
     */
    private List<Stack<Fragment>> initStacks(int tabCount) {
        List<Stack<Fragment>> stacks = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            Stack<Fragment> stack = new Stack<>();
            stacks.add(stack);
        }
        return stacks;
    }

    private String createFragmentTag(Fragment fragment) {
        // Uses a pre-increment, so with the counter at 0 the first tag is the class name followed
        // by "1", and no two tags share a number.
        return fragment.getClass().getName() + (++mTagCount);
    }


    /**
     * onSaveInstanceState()を呼び出しているときに保存する値から,dataを復元
     *
     * @param bundle
     */
    private void restoreInstanceState(Bundle bundle) {
        // Missing values fall back to tab 0 and a counter of 0.
        mCurrentTabPosition = bundle.getInt(KEY_SELECTED_TAB_POSITION, 0);
        mTagCount = bundle.getInt(KEY_TAG_COUNT, 0);
        // Stays null when the saved tag is null or the manager no longer holds a fragment with
        // that tag.
        mCurrentFragment = mFragmentManager.findFragmentByTag(bundle.getString(KEY_CURRENT_FRAGMENT_TAG));
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a cast.
        final StackFragmentTags stackFragment = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                (StackFragmentTags) bundle.getSerializable(KEY_FTAGMENT_STACK_TAGS) :
                bundle.getSerializable(KEY_FTAGMENT_STACK_TAGS, StackFragmentTags.class);
        // Without saved tags, every stack stays empty.
        if(stackFragment == null) {
            return;
        }

        ArrayList<ArrayList<String>> stackFragmentTags = stackFragment.getStackFragmentTags();

        for (int i = 0; i < stackFragmentTags.size(); i++) {
            List<String> tagList = stackFragmentTags.get(i);
            Stack<Fragment> stack = mTabFragmentStacks.get(i);
            for (String tag : tagList) {
                // Tags that the manager cannot resolve are skipped, so a restored stack can come
                // back shorter than the one that was saved.
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    stack.push(fragment);
                }
            }
        }
    }
}
