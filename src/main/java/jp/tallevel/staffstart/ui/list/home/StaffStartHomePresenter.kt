/*
 * Runs the StaffStart top screen: it fetches recommended tags, then pages of coordinates matching
 * the view's query, and tells the view what to show. Lifecycle and user events (start, refresh,
 * load more, new condition, reset) reset cached tags, paging state or the progress flag, then call
 * loadTags, which either reuses the cached tag list or fetches it and then chains into loadList.
 * updateQueryState copies the shared search condition into the view's query whenever they differ
 * or the search state asks for an update. The loading flag guards most entry points so only one
 * chain starts at a time.
 */
package jp.tallevel.staffstart.ui.list.home

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.repository.core.searchCoordinates
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.staffstart.CoordinatesList
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.StaffStartUtils
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * StaffStart TOP画面のPresenter
 */
class StaffStartHomePresenter(
    override val view: StaffStartHomeContract.View,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance()
): StaffStartHomeContract.Presenter {
    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        updateQueryState()
        // The tag and list load is started from here only when isLoaded is false; otherwise
        // onStart only syncs the query state.
        if (!isLoaded) {
            loadTags(false)
        }
    }

    override fun onLoadMore() {
        if (loading) {
            return
        }
        loadList()
    }

    /**
     * Listを再読み込みする（SwipeRefreshViewからの指示）
     */
    override fun onRefresh() {
        if (loading) {
            return
        }
        // Dropping the cached tags makes loadTags fetch them again as well as the first page.
        tagList = null
        paging = null
        loadTags(true)
    }

    /**
     * レコメンドクエリをリセットされた時の指示
     */
    override fun onSearchReset() {
        // The cleared stored condition no longer matches the view's query, so updateQueryState
        // pushes it into the view and schedules a progress indicator.
        search.resetCoordinatesCondition()
        updateQueryState()
    }

    /**
     * 条件をセットされた時の指示
     */
    override fun onSetNewCondition() {
        if (loading) {
            return
        }
        // Unlike onRefresh, the cached tag list is kept, so loadTags goes straight on to loadList
        // unless no tags have been fetched yet.
        paging = null
        showProgress = true
        loadTags(false)
    }

    /**
     * フィルターされているかを返す
     *
     * @return true:絞り込み状態、false:絞込みなし
     */
    override fun isFiltered(): Boolean {
        // The sort type is cleared before comparing with a default-constructed param, so a change
        // of sort order alone is not reported as filtering.
        return view.queryParam.copy(sortType = null) != DEFAULT_QUERY_PARAM
    }

    /**
     * Load Recommends Tags
     *
     * Load tags and then Coordinates
     * @param forceUpdate If it's true, tags will be loaded from api server.
     */
    private fun loadTags(forceUpdate: Boolean) {
        if (loading) {
            return
        }
        // 指定されている場合のみプログレスを表示する
        if (showProgress) {
            // showProgress is a one-shot request: it is cleared here so later page loads do not
            // show the progress indicator again.
            view.showProgress(true)
            showProgress = false
        }
        // TagListが未取得の場合のみ TagListを取得する
        if (tagList != null && !forceUpdate) {
            // With cached tags and no forced update, the tag request is skipped entirely.
            loadList()
            return
        }
        //tags
        service.getRecommendTags()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<TagList, ApiResponse<TagList>>(this) {
                override fun onRequestComplete() {
                    // タグの取得後にコーディネート一覧を読み込む
                    this@StaffStartHomePresenter.loadList()
                }

                override fun onRequestSuccess(content: TagList) {
                    this@StaffStartHomePresenter.tagList = content
                }

                override fun onRequestError(error: MGReError) {
                    // 吹き出しが必要なエラーかを判断する
                    if(StaffStartUtils.isStaffStartDialogError(error)){
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                    MGReLogger.w(error)
                }
            })
    }

    /**
     * ロード処理を実施する(API)
     */
    internal fun loadList() {
        // Stops when hasNext is false or another request is running, so repeated load-more events
        // while scrolling are ignored.
        if (!hasNext || loading) {
            return
        }

        service.searchCoordinates(pagingParameters, view.queryParam)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<CoordinatesList, ApiPagingResponse<CoordinatesList>>(this) {
                override fun onRetryAction(): RetryAction? {
                    // Retrying re-runs loadList with whatever paging state and query are current
                    // at that moment.
                    return RetryAction { this@StaffStartHomePresenter.loadList() }
                }

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: CoordinatesList) {
                    if (isFirst) {
                        view.reset()
                        // 絞り込み中またはタグが空の場合はタグを表示しない
                        val tags = if (isFiltered() || (tagList?.tags?.isEmpty() != false)) null else tagList

                        view.onDidLoad(tags, content.coordinates)
                        // The custom-search flag set by updateQueryState lasts for only one
                        // successful first page.
                        this@StaffStartHomePresenter.isCustomSearch = false
                    } else {
                        view.onDidLoad(content.coordinates)
                    }
                }

                override fun onRequestError(error: MGReError) {
                    // カスタム絞込の場合は TagListを表示する
                    if (isCustomSearch) {
                        // 絞り込み中またはタグが空の場合はタグを表示しない
                        val tags = if (isFiltered() || (tagList?.tags?.isEmpty() != false)) null else tagList
                        view.showOnlyTags(tags)
                        this@StaffStartHomePresenter.isCustomSearch = false
                    }

                    // 吹き出しが必要なエラーかを判断する
                    if (StaffStartUtils.isStaffStartDialogError(error)) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

    /**
     * Filter検索した場合などに、パラメータに変更があるかを確認する
     */
    private fun updateQueryState() {
        val targetParam = view.queryParam
        // The stored search condition is combined with the view's current sort type, so a sort
        // change made in the view does not by itself count as a difference.
        val restoreParam = search.coordinatesCondition.copy(sortType = view.currentSortType)

        // Queryの状態が変化している場合は、 現在のViewのQueryParamを変更する
        val needReset = search.shouldUpdateCoordinates
        // Either an explicit update request from the search state or a mismatch causes the view's
        // query to be replaced.
        if (needReset || targetParam != restoreParam) {
            view.queryParam = restoreParam

            // 絞り込みの状況が戻った場合は再取得した上で、適用する
            paging = null
            // このタイミングでも Progressを表示する
            showProgress = true
        }

        // カスタム絞込が指定された場合は、一度だけカスタム絞込状態にする
        if (needReset) {
            isCustomSearch = true
        }
    }

    // Constants
    private val DEFAULT_QUERY_PARAM = StaffStartCoordinatesQueryParam()

    // Cache
    private var tagList: TagList? = null

    // Property
    override var isCustomSearch = false
    override val apiErrorReceiver: ApiErrorReceiver = view
    override var paging: ApiResponsePaging? = null
    override var loading = false
    /**
     * This flag is set by updateQueryState and onSetNewCondition and is consumed by the next call
     * to loadTags.
     */
    protected var showProgress = false
}
