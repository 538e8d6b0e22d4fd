/*
 * Runs a multi-page walk-through in a pager and acts as the coordinator that its page fragments
 * call back into. setupViews picks the page list by plan type, builds the adapter, and wires the
 * swipe listener, the debounced next button and the indicator. It may then jump straight to the
 * start page and open login. Pages move forward through nextWalkTroughPage, which asks a page that
 * is not ready to refresh behind a progress overlay before switching to it. After the last page,
 * or after a successful login, startMainPage starts the main screen, plus an optional brand or
 * profile screen, and closes this activity.
 */
package jp.tallevel.walkthrough.kotlin.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import jp.tallevel.app.R
import jp.tallevel.app.databinding.WalkthroughActivityBinding
import jp.tallevel.app.domain.model.MGRePlanType
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.walkthrough.WalkThroughEntrySetting
import jp.tallevel.app.walkthrough.WalkThroughStandardSetting
import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.membership.ui.profile.ProfileActivity
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.walkthrough.kotlin.WalkThroughSetting
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonItem
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonType
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.tallevel.walkthrough.kotlin.ui.view.WalkThroughPagerAdapter

class WalkThroughActivity : ActivityBase<WalkthroughActivityBinding>(),
  WalkThroughCoordinator,
  StartupCancelSetting {
  override val viewResourceId = R.layout.walkthrough_activity
  private val progressLayout by lazy { binding.progressLayout }
  /**
   * Created as a property initializer so the launcher is registered before the activity starts,
   * which the Activity Result API requires. Only RESULT_OK ends the walk-through; any other result
   * leaves the user on the current page.
   */
  private val loginLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK) {
        onFinish()
      }
    }

  /**
   * Read from the intent on every access; true only when the launcher set KEY_LOGIN, as
   * createLoginIntent does.
   */
  private val isSkipToLogin: Boolean
    get() {
      return intent.getBooleanExtra(KEY_LOGIN, false)
    }

  /**
   * Assigned in setupViews, and every coordinator callback uses it, so no callback may run before
   * setupViews.
   */
  private lateinit var adapter: WalkThroughPagerAdapter

  /**
   * Moves by pager order. For example, on item 2 of 3 pages, index 3 is not below 3, so the main
   * screen starts instead.
   */
  override fun onPageFinished() {
    val nextPageIndex = binding.container.currentItem + 1
    if (nextPageIndex < adapter.count) {
      nextWalkTroughPage(nextPageIndex)
    } else {
      startMainPage()
    }
  }

  /**
   * Jumps straight to the page for this config and skips the readiness check in
   * nextWalkTroughPage. It throws if the config is not in the current page list.
   */
  override fun onPageFinished(nextPage: WalkThroughPageConfig) {
    adapter.getPageConfigIndex(nextPage)?.let {
      binding.container.currentItem = it
    } ?: throw IllegalArgumentException("$nextPage is not found")
  }

  /**
   * On the first page the index would be -1, so nothing happens.
   */
  override fun onPageBack() {
    val nextPageIndex = binding.container.currentItem - 1
    if (nextPageIndex >= 0) {
      binding.container.currentItem = nextPageIndex
    }
  }

  /**
   * Called whenever a page gains focus: the button follows the current page's button item, then
   * the indicator is refreshed.
   */
  override fun update() {
    adapter.currentPage?.let {
      updateButton(it.buttonItem)
    }
    updatePageIndicator()
  }

  override fun onFinish() {
    startMainPage()
  }

  /**
   * Showing always restarts from alpha 0 and fades in. Hiding sets GONE only when the fade-out
   * ends, so the layout still covers the screen during the fade.
   */
  override fun showProgress(show: Boolean) {
    if (show) {
      progressLayout.visibility = View.VISIBLE
      progressLayout.alpha = 0f
      progressLayout.animate()
        .alpha(1f)
        .setDuration(PROGRESS_ANIMATION_MILLIS)
        .start()

    } else {
      progressLayout.animate()
        .alpha(0f)
        .setDuration(PROGRESS_ANIMATION_MILLIS)
        .withEndAction { progressLayout.visibility = View.GONE }
        .start()
    }
  }

  override fun setCanNext(canNext: Boolean) {
    // 遷移可能かを設定
    binding.container.canSwipeNext = canNext
  }

  override fun launchLogin() {
    loginLauncher.launch(MGReBaseApplication.getInstance().activityLocator.getAccountConnectionIntent())
  }

  /**
   * Back is handed to the current page instead of the default behaviour; when there is no current
   * page, the press is ignored.
   */
  override fun onBackPressed() {
    adapter.currentWalkThroughPage?.onPageBack()
  }

  override fun setupViews() {
    val pageConfigList = getPageConfigList()

    val listener = object : WalkThroughPagerAdapter.WalkThroughPageChangeListener {
      override fun onPageFocused(walkThroughPage: WalkThroughPage) {
        update()
        walkThroughPage.onPageStart()
      }
    }

    adapter = WalkThroughPagerAdapter(supportFragmentManager, pageConfigList, listener)
    binding.container.setAdapter(adapter)
    // Keeps up to three pages on each side of the current one alive in the pager.
    binding.container.offscreenPageLimit = NUM_PAGE_LIMIT

    // Forward swipes pass the same readiness check as the next button.
    binding.container.onSwipeToNextListener = { position ->
      nextWalkTroughPage(position)
    }

    // Clicks less than 200 ms apart are dropped.
    binding.nextButton.setOnDebounceClickListener(MINIMUM_CLICK_INTERVAL_MS) {
      adapter.currentWalkThroughPage?.onNextPage()
    }

    // The indicator counts adapter.appImageCount, not the total number of pages.
    binding.pagerIndicator.setup(adapter.appImageCount)
    binding.container.setIndicator(binding.pagerIndicator, adapter.appImageCount)


    // Runs last so the adapter and pager exist before the jump to the start page.
    skipToLoginIfNeeded()
  }

  /**
   * A page whose buttonEnable is false hides the button whatever its button item says. INVISIBLE
   * keeps the button's space in the layout, so the rest of the screen does not shift.
   */
  private fun updateButton(buttonItem: ButtonItem) {
    if (adapter.currentWalkThroughPage?.buttonEnable == false) {
      binding.nextButton.visibility = View.INVISIBLE
      return
    }

    // Any type without its own branch leaves the button exactly as the previous page left it.
    when (buttonItem.type) {
      ButtonType.GONE -> {
        binding.nextButton.visibility = View.INVISIBLE
      }
      ButtonType.SOLID -> {
        binding.nextButton.visibility = View.VISIBLE
        binding.nextButton.text = buttonItem.title
        binding.nextButton.setBackgroundResource(R.drawable.button_accent)
        binding.nextButton.setTextColor(
          ContextCompat.getColor(
            applicationContext,
            R.color.app_view_background_color
          )
        )
      }
      ButtonType.OUTLINE -> {
        binding.nextButton.visibility = View.VISIBLE
        binding.nextButton.text = buttonItem.title
        binding.nextButton.setBackgroundResource(R.drawable.border_button_accent)
        binding.nextButton.setTextColor(
          ContextCompat.getColor(
            applicationContext,
            R.color.app_main_color
          )
        )
      }
      else -> {}
    }
  }

  /**
   * Hidden when the current page has no image index or when there is at most one image. For
   * example, a count of 1 hides the indicator even on an image page.
   */
  private fun updatePageIndicator() {
    val currentIndex = adapter.currentAppImageIndex
    val indicatorCount = adapter.appImageCount

    if (currentIndex == null || indicatorCount <= 1) {
      binding.pagerIndicator.visibility = View.INVISIBLE
    } else {
      binding.pagerIndicator.visibility = View.VISIBLE
      binding.pagerIndicator.onIndicatorPageChanged(currentIndex)
    }
  }

  /**
   * If the pager has not created the target page (null), or the page is ready, the switch is
   * immediate. Otherwise the page is asked to refresh. On success the method calls itself to check
   * readiness again; on failure it shows a general error and stays on the current page.
   */
  private fun nextWalkTroughPage(nextPageIndex: Int) {
    // pagerから取得できないか、ページの準備ができていればページ遷移
    val nextPage = adapter.findWalkTroughPageByPosition(binding.container, nextPageIndex)

    // "!= false" holds for both null and true, so only a page that is known to be not ready falls
    // through.
    if (nextPage?.isReady() != false) {
      binding.container.currentItem = nextPageIndex
      return
    }

    // ページの準備ができていない場合は遷移せずにリフレッシュする
    showProgress(true)
    nextPage?.onPageRefreshRequest { success ->
      showProgress(false)
      if (success) {
        nextWalkTroughPage(nextPageIndex)
      } else {
        showErrorMessage(ResourceUtils.getString(R.string.error_general))
      }
    }
  }

  private fun startMainPage() {
    val mainActivityIntent =
      MGReBaseApplication.getInstance().activityLocator.getMainActivityIntent()
    mainActivityIntent.putExtra(
      "KeyNotificationTimestamp",
      System.currentTimeMillis()
    )

    // 位置情報許可ダイアログの表示が必要な場合はダイアログ表示フラグを立てる
    if (ResourceUtils.getBoolean(R.bool.display_location_permission_dialog_first)
      && ResourceUtils.getBoolean(R.bool.enable_in_store_mode)
      && !MGRePlanType.getPlanType().isEntry
    ) {
      MainActivity.setShowLocationDialogFirst(mainActivityIntent)
    }

    // The main intent goes first, so any screen added after it opens on top, and Back from that
    // screen returns to main.
    val builder = TaskStackBuilder.create(this)
    builder.addNextIntent(mainActivityIntent)

    val isAccountInfoFirst = ResourceUtils.getBoolean(R.bool.display_account_info_first)
    val isBrandEnable =
      AppConfigurationsManager.isBrandEnable() && SharedPreferencesManager.instance.isFirstBrandListShow() == true
    // The brand list takes priority, and the profile screen is considered only without it.
    // Comparing with true treats a null first-show flag as false.
    if (isBrandEnable) {
      builder.addNextIntent(FavoriteBrandsActivity.createIntent(true))
    } else {
      if (isAccountInfoFirst) {
        builder.addNextIntent(
          ProfileActivity.createIntent(
            true,
            SideMenuDataUtils.getProfileHeaderTitle()
          )
        )
      }
    }

    builder.startActivities()

    // Finishing removes the walk-through from the back stack.
    finish()
  }

  private fun showErrorMessage(message: String) {
    Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG)
      .show()
  }

  /**
   * Uses the same plan-type order as getPageConfigList, so the start config belongs to the
   * adapter's list and onPageFinished does not throw.
   */
  private fun getStartPageConfig(): WalkThroughPageConfig {
    val planType = MGRePlanType.getPlanType()
    return when {
      planType.isEntry -> WalkThroughEntrySetting.startPageConfig
      planType.isStandard -> WalkThroughStandardSetting.startPageConfig
      else -> WalkThroughSetting.startPageConfig
    }
  }

  // 今回のログインでだけログイン画面に飛ぶ
  private fun skipToLoginIfNeeded() {
    MGReLogger.d("isSkipToLogin: $isSkipToLogin")
    if (!isSkipToLogin) return

    // Jumps to the start page first, so a login that is not RESULT_OK leaves the user on that
    // page.
    onPageFinished(getStartPageConfig())
    launchLogin()
  }


  companion object {
    private const val NUM_PAGE_LIMIT = 3
    private const val MINIMUM_CLICK_INTERVAL_MS = 200L
    private const val PROGRESS_ANIMATION_MILLIS = 400L
    private const val KEY_LOGIN = "key_login"

    private fun getPageConfigList(): List<WalkThroughPageConfig> {
      val planType = MGRePlanType.getPlanType()
      return when {
        planType.isEntry -> WalkThroughEntrySetting.pageConfigList
        planType.isStandard -> WalkThroughStandardSetting.pageConfigList
        else -> WalkThroughSetting.pageConfigList
      }
    }

    fun createIntent(): Intent {
      return Intent(MGReBaseApplication.appContext, WalkThroughActivity::class.java)
    }

    fun createLoginIntent(): Intent {
      val intent = Intent(MGReBaseApplication.appContext, WalkThroughActivity::class.java)
      intent.putExtra(KEY_LOGIN, true)
      // NEW_TASK together with CLEAR_TASK clears the existing task, so the walk-through becomes
      // its only activity.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      return intent
    }
  }
}
