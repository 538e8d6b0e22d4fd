/*
 * Mirrors ViewPager scroll callbacks into LiveData so observers can follow the pager's scroll
 * state, position and fractional offset. An instance must be registered as the pager's page-change
 * listener. Until the first callback, the values stay idle, 0 and 0f.
 */
package jp.tallevel.brand.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager

class BrandPageContainerViewModel: ViewModel(), ViewPager.OnPageChangeListener {
    // region: LiveData
    private val _state = MutableLiveData<Int>(ViewPager.SCROLL_STATE_IDLE)
    val state: LiveData<Int> = _state
    private val _position = MutableLiveData<Int>(0)
    val position: LiveData<Int> = _position
    private val _positionOffset = MutableLiveData<Float>(0f)
    val positionOffset: LiveData<Float> = _positionOffset
    // endregion

    // region: ViewPager.OnPageChangeListener
    override fun onPageScrollStateChanged(state: Int) {
        _state.value = state
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Setting value directly requires the main thread, where ViewPager delivers these
        // callbacks.
        _position.value = position
        // For example, position 2 with offset 0.25 means the pager is a quarter of the way from
        // page 2 to page 3.
        _positionOffset.value = positionOffset
    }
    override fun onPageSelected(position: Int) { }
    // endregion
}
