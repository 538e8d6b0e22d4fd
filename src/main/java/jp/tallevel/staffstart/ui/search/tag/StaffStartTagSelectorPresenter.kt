/*
 * Presenter for a tag picker that builds the tag part of the shared coordinate search condition.
 * It keeps a list of selected tags capped at MAX_SELECT_TAGS. It shows popular tags marked as
 * selected, and fetches suggestions for each typed keyword. Saved bundle state takes precedence
 * over the search condition when the screen is rebuilt. onClickCompleted writes a copy of the
 * selection back to StaffStartSearchState and finishes the view.
 */
package jp.tallevel.staffstart.ui.search.tag

import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.domain.model.CoordinatesTagViewModel
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

internal class StaffStartTagSelectorPresenter(
        override val view: StaffStartTagSelectorContract.View,
        private val search: StaffStartSearchState = StaffStartSearchState.getInstance(),
        private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
        private val schedulers: SchedulerProvider = SchedulerProvider,
        private val resourceUtils: ResourceUtils = ResourceUtils
) : StaffStartTagSelectorContract.Presenter {

	companion object {
		private const val KEY_SELECTED_LIST = "key_selected_list"
		private const val KEY_POPULAR_SELECTED_LIST = "key_popular_selected_list"

		private const val MAX_SELECT_TAGS = 10
	}

	override var loading: Boolean = false
	override val apiErrorReceiver: ApiErrorReceiver = view

	/**
	 * Tags in the order they were picked. appendIfNotExists enforces the cap, but the restore
	 * paths copy lists in without checking it.
	 */
	private val selectedTags = ArrayList<Tag>()
	/**
	 * Holds only the newest keyword typed while loading; each new keyword overwrites the previous
	 * one.
	 */
	private var postpone: String? = null

	/**
	 * clear() cancels pending suggestion requests and leaves the container reusable, while
	 * dispose() in onClickCompleted ends it for good.
	 */
	private val disposable = CompositeDisposable()

	/**
	 * Popular and selected tags are first drawn from the search condition, so the views must be
	 * set up before either is shown.
	 */
	override fun onViewCreated() {
		view.setupViews()
		setupPopularTags()
		restoreSelectedTags()
	}

	/**
	 * Empty lists are not written, so onRestoreState finds no key and keeps what onViewCreated
	 * already showed.
	 */
	override fun onSaveState(bundle: Bundle) {
		if (selectedTags.isNotEmpty()) {
            bundle.putParcelable(KEY_SELECTED_LIST, TagList(selectedTags))
        }
		val selectedPopularTags = view.getSelectedPopularTags()
		if (selectedPopularTags.isNotEmpty()) {
            bundle.putParcelable(KEY_POPULAR_SELECTED_LIST, TagList(selectedPopularTags))
        }
	}

    /**
     * A missing selected list returns early, so in that case the popular list is not read from the
     * bundle either.
     */
    override fun onRestoreState(bundle: Bundle) {
        (bundle.getParcelable(KEY_SELECTED_LIST) as? TagList ?: return).tags
                .let { if (it.isNotEmpty()) restoreSelectedTags(it) }

        (bundle.getParcelable(KEY_POPULAR_SELECTED_LIST) as? TagList)?.tags
                ?.let { if (it.isNotEmpty()) setupPopularTags(it) }
    }

	override fun onKeywordChanged(keyword: String) {
		// A blank keyword cancels in-flight requests and hides the suggestions.
		if (keyword.isBlank()) {
			disposable.clear()

			view.showSuggestLayout(false)
			view.showNoSuggestMessage(false)

			view.showSuggestTags(emptyList())

			return
		}

		if (loading) {
			postpone = keyword
			return
		}

		service.getSuggestedTags(keyword)
				.subscribeOn(schedulers.io())
				.observeOn(schedulers.mainThread())
				.subscribe(object : ApiResponseSingleContentObserver<TagList, ApiResponse<TagList>>(this) {
					override fun onSubscribe(disp: Disposable) {
						disposable.add(disp)
					}

					override fun onRequestSuccess(content: TagList) {
						view.showSuggestLayout(true)

						val suggestTags = content.tags
						view.showNoSuggestMessage(suggestTags.isEmpty())
						view.showSuggestTags(suggestTags)

						// Replays the keyword that arrived during loading, then clears it.
						postpone?.let {
							onKeywordChanged(it)
							postpone = null
						}
					}

					// Errors are ignored here, so the suggestion list keeps its last content.
					override fun onError(e: Throwable) {}
				})
	}

	override fun onStart() { }

	override fun onTapSuggestTag(tag: Tag) {
		// The input is reset only when the tag was really added, so a duplicate or over-limit tap
		// keeps the typed keyword.
		if (appendIfNotExists(tag)) {
			view.resetInput()
		}
	}

	override fun onRemoveTag(tag: Tag) {
		removeIfExists(tag)
	}

	override fun onPopularTagSelected(tag: Tag) {
		if (appendIfNotExists(tag)) {
			view.scrollToTop()
		}
	}

	override fun onClickClear() {
		selectedTags.clear()
		view.setKeyword("")
		view.showSelectingTags(selectedTags)

		view.resetSelectedPopularTags()
	}

	override fun onClickCompleted() {
		// Cancels any pending suggestion request before leaving the screen.
		disposable.dispose()

		val tags = ArrayList<Tag>()
		tags.addAll(selectedTags)

		// The condition gets a copy, so later changes to selectedTags do not reach it. An empty
		// selection is stored as null, which the setup methods read as no tags.
		search.currentCoordinatesCondition = search.currentCoordinatesCondition.copy(
				tags = if (tags.isEmpty()) {
					null
				} else {
					tags
				})
		this.view.doFinish()
	}

	/**
	 * Example: popular tags [A,B,C] with restore [B] give selected flags false, true, false. If
	 * the search definition has no popular list, a warning is logged and nothing is shown.
	 */
	private fun setupPopularTags(restore: List<Tag>? = null) {
		val tag = search.searchDef?.coordinate?.topTag
		val popularTags = tag?.list ?: run {
			MGReLogger.w(
					IllegalStateException("param: ${search.searchDef}, coordinate: ${search.searchDef?.coordinate}")
			)
			return
		}

		val localRestore = restore
				?: search.currentCoordinatesCondition.tags
				?: emptyList<Tag>()

		val vm = popularTags.map {
			CoordinatesTagViewModel(it, localRestore.contains(it))
		}

        this.view.showPopularTags(vm)
	}

	/**
	 * With no list given and no tags in the condition, the current selection and the view stay
	 * untouched.
	 */
	private fun restoreSelectedTags(restore: List<Tag>? = null) {
		val tags = restore
				?: search.currentCoordinatesCondition.tags
				?: return
		selectedTags.clear()
		selectedTags.addAll(tags)

        this.view.showSelectingTags(selectedTags)
	}

	/**
	 * 追加数が超過した場合にアラートを表示する。
	 *
	 * @return アラートを表示した場合はtrue。
	 * * 既に登録済みのタグは超過とみなさない
	 */
	private fun showAlertIfExceeded(tag: Tag): Boolean {
		// With 10 tags selected, tapping one that is already in the list gives false (no alert),
		// while an 11th new tag shows the alert.
		if (!selectedTags.contains(tag) && selectedTags.size >= MAX_SELECT_TAGS) {
			val msg = resourceUtils.getString(R.string.staffstart_search_tag_selected_exceeded_message)
            view.showAlert(msg)
			return true
		}

		return false
	}

	/**
	 * @return whether the tag was added
	 */
	@Synchronized private fun appendIfNotExists(tag: Tag): Boolean {
		if (showAlertIfExceeded(tag)) {
			return false
		} else if (!selectedTags.contains(tag)) {
			selectedTags.add(tag)
			view.showSelectingTags(selectedTags)
			return true
		}

		return false
	}

	/**
	 * Uses equality-based contains/remove, so only the first equal tag is removed.
	 */
	@Synchronized private fun removeIfExists(tag: Tag): Boolean {
		if (selectedTags.contains(tag)) {
			selectedTags.remove(tag)
			view.showSelectingTags(selectedTags)
			return true
		}

		return false
	}
}
