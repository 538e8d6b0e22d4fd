/*
 * Lets an app supply its own view for the membership card screen.
 */
package jp.tallevel.servicelocator.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * 会員証画面に差し込む独自レイアウト
 */
interface MembershipCustomLayoutInterface {
    /**
     * The implementation creates and returns the view.
     */
    fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, lifecycleOwner: LifecycleOwner): View
}
