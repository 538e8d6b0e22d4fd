/*
 * Shows the member's barcode and ID full-screen at maximum window brightness, and restores the
 * default brightness on pause. When the presenter calls setupViews, taps on the close button or
 * container finish the activity and the stored bitmap is shown. A background panel is then sized
 * and placed around the ID and barcode views. Sizing waits for both views to be laid out by
 * zipping two global-layout observables. One CompositeDisposable holds that subscription and is
 * cleared before each re-run and on destroy.
 */
package jp.tallevel.membership.ui.kotlin.dedicated

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import android.view.ViewTreeObserver
import jp.tallevel.core.toolkit.DisplayUtils
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.util.setOnDebounceClickListener
import kotlin.math.max
import kotlin.math.min

/**
 * 専用画面モードでバーコード画面を表示する UI コントローラ.
 */
abstract class BaseDedicatedBarcodeFragment<DB : ViewDataBinding> :
    FragmentBase<DedicatedBarcodeContract.View, DedicatedBarcodeContract.Presenter, DB>(),
    DedicatedBarcodeContract.View {

    private val disposable = CompositeDisposable()

    /**
     * Subclasses must assign all five views before super.setupViews runs, because it reads every
     * one of them.
     */
    abstract var backgroundView: View
    abstract var barcodeImageView: ImageView
    abstract var closeButtonView: View
    abstract var containerView: View
    abstract var idView: View

    override fun createPresenter(): DedicatedBarcodeContract.Presenter {
        return DedicatedBarcodePresenter(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter responds by calling setupViews, so the views are wired only after the
        // layout exists.
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(true)
    }

    override fun onPause() {
        setScreenBrightness(false)
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing disposes the layout subscription, and its cancellable removes the global-layout
        // listeners.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * 1.0f forces full brightness and -1.0f is the window value for no override, so the user's
     * brightness returns; the attributes must be reassigned to the window to take effect, and
     * nothing happens without an activity.
     */
    private fun setScreenBrightness(toBright: Boolean) {
        activity?.let {
            val lp = it.window.attributes
            lp.screenBrightness = if (toBright) 1.0f else -1.0f
            it.window.attributes = lp
        }
    }

    override fun setupViews() {
        if (isViewRestored) {
            return
        }
        closeButtonView.setOnDebounceClickListener {
            activity?.finish()
        }
        containerView.setOnDebounceClickListener {
            activity?.finish()
        }
        // Returning true consumes every touch on the background panel, so it is not handled
        // further.
        backgroundView.setOnTouchListener { v, _ ->
            v.performClick()
            true
        }
        // Without a stored bitmap, setup stops here: the close listeners are set, but no image,
        // resize listener or background sizing.
        val barcodeImageBitmap = presenter.getBarcodeImageBitmap() ?: return
        barcodeImageView.setImageBitmap(barcodeImageBitmap)
        // System UI changes can move the views, so the background is resized again; post defers
        // the work to the container's queue, and the isAdded check skips it once the fragment is
        // detached.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
            containerView.post {
                if (!isAdded) return@post
                adjustViewBackgroundSize()
            }
        }
        adjustViewBackgroundSize()
    }

    // 背景のサイズを調整する
    private fun adjustViewBackgroundSize() {
        // Clearing first disposes the earlier subscription and its listeners, so repeated calls
        // don't stack them.
        disposable.clear()
        // zipWith pairs the n-th size of each view, so each pass waits for both. Height is the
        // larger measured width (x), at least 100dp, plus 40dp padding per side. With widths 300
        // and 500 px and 40dp being 120 px, the height is 740. Width is the two measured heights
        // plus padding. The ID's marginEnd grows by 50 minus the gap between the barcode's x less
        // its height and the ID's x, so a 30 px gap adds 20.
        getViewMeasuredSizeObservable(idView)
            .zipWith(getViewMeasuredSizeObservable(barcodeImageView))
            .subscribeBy(
                onError = {
                    MGReLogger.w(it)
                }, onNext = {
                    val memberSize = it.first
                    val barCodeSize = it.second
                    val location = IntArray(2)
                    idView.getLocationInWindow(location)
                    val memberPosition = Point(location[0], location[1])
                    barcodeImageView.getLocationInWindow(location)
                    val barCodePosition = Point(location[0], location[1])
                    val backgroundParams = backgroundView.layoutParams as ConstraintLayout.LayoutParams
                    // 計算に使う固定値
                    val backgroundPadding = DisplayUtils.convertDpToPx(40)
                    val barCodeMinimumHeight = DisplayUtils.convertDpToPx(100)

                    // 高さの計算
                    val biggerViewHeight = max(max(memberSize.x, barCodeSize.x), barCodeMinimumHeight)
                    val highestViewHeight = min(memberPosition.y, barCodePosition.y)
                    backgroundParams.height = biggerViewHeight + 2 * backgroundPadding

                    backgroundParams.topToTop = containerView.id
                    backgroundParams.topMargin = highestViewHeight - (containerView.layoutParams as FrameLayout.LayoutParams).topMargin - backgroundPadding

                    // 幅の計算
                    // ID とバーコードの y 方向のサイズの和にパディングを加えて背景の幅とする。
                    backgroundParams.width = memberSize.y + barCodeSize.y + 2 * backgroundPadding
                    backgroundParams.startToStart = containerView.id
                    backgroundParams.endToEnd = containerView.id

                    // ID とバーコードの間隔に応じて idView の marginEnd を調整する
                    val borderValue = 50
                    val memberViewLayoutParams = idView.layoutParams as ConstraintLayout.LayoutParams
                    val rightBarcode = barCodePosition.x - barCodeSize.y
                    val totalSpace = 0 + (rightBarcode - memberPosition.x)
                    memberViewLayoutParams.marginEnd = memberViewLayoutParams.marginEnd + (borderValue - totalSpace)
                    idView.layoutParams = memberViewLayoutParams

                    // レイアウトの変更反映
                    backgroundView.layoutParams = backgroundParams
                })
            .addTo(disposable)
    }

    /**
     * Emits the measured size whenever size or position changes; the listener is removed when the
     * subscription is disposed.
     */
    private fun getViewMeasuredSizeObservable(view: android.view.View): Observable<Point> {
        // Each subscription creates and registers its own listener.
        return Observable.create { emitter ->
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                var oldPoint: Point? = null
                var oldPos: Point? = null
                override fun onGlobalLayout() {
                    // Layouts before the view has a positive measured width emit nothing, so
                    // consumers never see a zero size.
                    if (view.measuredWidth <= 0) return
                    if (view.viewTreeObserver.isAlive) {
                        val currentPoint = Point(view.measuredWidth, view.measuredHeight)
                        // Position uses x and y, which include translation; it only decides
                        // whether to emit, because the emitted value is the size alone.
                        val currentPosition = Point(view.x.toInt(), view.y.toInt())
                        if (currentPoint != oldPoint || currentPosition != oldPos) {
                            emitter.onNext(currentPoint)
                            oldPoint = currentPoint
                            oldPos = currentPosition
                        }
                    }
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            emitter.setCancellable {
                // Calling a dead ViewTreeObserver throws, so the listener is removed only while
                // the observer is alive.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        }
    }
}
