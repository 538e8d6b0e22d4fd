/*
 * Acts as the ViewPager's OnPageChangeListener and republishes its scroll state, position and
 * offset as LiveData. Observers can then follow paging without a reference to the pager. Page
 * selection itself is not tracked.
 */
package jp.tallevel.contents.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager

class ContentPageContainerViewModel : ViewModel(),
    ViewPager.OnPageChangeListener {

  private val _state = MutableLiveData(ViewPager.SCROLL_STATE_IDLE)
  val state: LiveData<Int> = _state

  private val _position = MutableLiveData(0)
  val position: LiveData<Int> = _position

  private val _positionOffset = MutableLiveData(0f)
  val positionOffset: LiveData<Float> = _positionOffset

  override fun onPageScrollStateChanged(state: Int) {
    _state.value = state
  }

  /**
   * Position is the page at the left edge and the offset is the fraction scrolled past it. For
   * example, halfway from page 1 to page 2 gives position 1 and offset 0.5.
   */
  override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
  ) {
    _position.value = position
    _positionOffset.value = positionOffset
  }

  override fun onPageSelected(position: Int) {
    // NO-OP
  }
}
