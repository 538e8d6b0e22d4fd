/*
 * Shows one News item as a popup. create puts the item into the fragment arguments, and bind and
 * setupViews fill the layout from it. PopupDialogPresenter maps the close and detail taps to close
 * and moveToDetail. moveToDetail chooses the target by viewType and then dismisses.
 */
package jp.tallevel.app.ui.dialog.news

import android.os.Bundle
import android.view.View
import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.PopupDialogContract
import jp.tallevel.app.ui.dialog.PopupDialogPresenter
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.NewsDialogBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ViewType

/**
 * Start-up popup that shows one news item, with "detail" and "close".
 */
class NewsDialog :
    PopupDialog<PopupDialogContract.View, PopupDialogContract.Presenter, NewsDialogBinding, News>(),
    PopupDialogContract.View {

    override val viewResourceId = R.layout.news_dialog

    override fun bind() {
        // Hands the news item to the layout's data binding.
        binding.news = data
    }

    override fun onStart() {
        super.onStart()
        // The presenter's onStart runs after the dialog's own onStart.
        presenter.onStart()
    }

    override fun createPresenter(): PopupDialogContract.Presenter {
        return PopupDialogPresenter(this)
    }

    override fun setScreen() {

    }

    override fun setupViews() {
        // Listeners survive a restore, so they are not attached a second time.
        if (isViewRestored) return

        // The first media is the popup's image; without media the image is hidden.
        val image = data.media.firstOrNull()?.thumbnail
        if (image != null) {
            MGReImageLoader.load(requireContext(), image).into(binding.image)
        } else {
            binding.image.visibility = View.GONE
        }
        binding.closeBtn.setOnClickListener { presenter.onClickClose() }
        binding.detailBtn.setOnClickListener { presenter.onClickDetail() }
    }

    override fun moveToDetail() {
        val news = data
        // NATIVE opens ContentDetailActivity. WEBVIEW and URL_SCHEME act only when url is
        // non-null. Other view types open nothing.
        when (news.viewType) {
            ViewType.NATIVE -> startActivity(ContentDetailActivity.createIntent(news))
            ViewType.WEBVIEW -> news.url?.let { openWebSite(it) }
            ViewType.URL_SCHEME -> news.url?.let { openUrlScheme(it) }
            else -> {
            }
        }
        // The dialog closes whichever branch ran.
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    companion object {
        fun create(news: News): NewsDialog {
            return NewsDialog().apply {
                // Stored as an argument so the same news item is restored with the fragment.
                arguments = Bundle().apply {
                    putParcelable(DATA_KEY, news)
                }
            }
        }
    }
}
