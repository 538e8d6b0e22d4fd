/*
 * Collects the system status bar and navigation bar backgrounds as shared-element pairs, keyed by
 * the platform transition names. It can also turn such a list into the array form that varargs
 * transition APIs take.
 */
package jp.tallevel.core.toolkit.handler;

import android.view.View;
import android.view.Window;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class SharedElementsHelper {

    /**
     * Each bar is added only if the decor view contains it. The list can hold zero, one or two
     * pairs.
     */
    public static List<Pair<View, String>> createStatusBarAndNavigaitonBarPair(View decorView) {
        View statusBar = decorView.findViewById(android.R.id.statusBarBackground);
        View navigationBar = decorView.findViewById(android.R.id.navigationBarBackground);
        List<Pair<View, String>> pairs = new ArrayList<>();
        if(statusBar != null) {
            pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }
        if(navigationBar != null) {
            pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }
        return pairs;
    }

    public static Pair<View, String>[] convertListToArray(List<Pair<View, String>> list) {
        // The raw Pair array is presized, so toArray fills it in place. It is an unchecked generic
        // array.
        return list.toArray(new Pair[list.size()]);
    }
}
