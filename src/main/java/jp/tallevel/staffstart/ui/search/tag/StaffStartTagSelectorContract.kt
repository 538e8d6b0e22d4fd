/*
 * Defines the view and presenter roles for the tag picker, which shows suggestions for the typed
 * keyword, popular tags and the tags chosen so far. The presenter also receives API results
 * through ApiSingleReceiver, and the view receives API errors through ApiErrorReceiver.
 * onSaveState and onRestoreState let the presenter keep its state in a Bundle across recreation.
 */
package jp.tallevel.staffstart.ui.search.tag

import android.os.Bundle
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.CoordinatesTagViewModel

/**
 * タグ選択：入力に応じた候補、人気のタグ、選択中のタグ
 */
object StaffStartTagSelectorContract {

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun onSaveState(bundle: Bundle)
        fun onRestoreState(bundle: Bundle)
        fun onKeywordChanged(keyword: String)
        fun onStart()
        fun onTapSuggestTag(tag: Tag)
        fun onRemoveTag(tag: Tag)
        fun onPopularTagSelected(tag: Tag)
        fun onClickClear()
        fun onClickCompleted()
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun getSelectedPopularTags(): List<Tag>
        fun showSuggestLayout(show: Boolean)
        fun showNoSuggestMessage(show: Boolean)
        fun showSuggestTags(tags: List<Tag>)
        fun resetInput()
        fun scrollToTop()
        fun setKeyword(keyword: String)
        fun showSelectingTags(tags: List<Tag>)
        fun resetSelectedPopularTags()
        fun doFinish()
        fun showPopularTags(tags: List<CoordinatesTagViewModel>)
    }
}
