/*
 * Base activity that binds the layout named by viewResourceId in onCreate and then calls
 * setupViews, so subclasses can use binding there; isRunning is true from onStart to onStop.
 */
package jp.tallevel.core.ui.kotlin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class ActivityBase<B : ViewDataBinding> :
    AppCompatActivity() {

    /**
     * Lets callers check first, because reading binding before onCreate throws.
     */
    val isBinding: Boolean
        get() = this::binding.isInitialized

    lateinit var binding: B
        private set

    protected var isRunning = false
        private set

    // setContentViewに渡すレイアウトのリソースID
    protected abstract val viewResourceId: Int

    // 画面表示内容をセットする。goneなprogressBarをsetVisible(true)しておく等
    protected abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, viewResourceId)
        setupViews() // 独自viewの準備
    }

    override fun onStart() {
        super.onStart()
        isRunning = true
    }

    override fun onStop() {
        isRunning = false
        super.onStop()
    }

}
