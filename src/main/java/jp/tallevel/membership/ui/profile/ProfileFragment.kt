/*
 * Profile editing screen that loads the user's profile through ProfilePresenter, binds it to the
 * layout through a ProfileViewModel and sends edits back as update parameters. onCreate reads the
 * first-registration flag from the arguments and restores any saved model. onStart then asks the
 * presenter either to rebind the model it holds or to fetch a fresh one. Taps go to the presenter,
 * which calls back into view methods such as setProfile, setBirthDate and onRegistered, and the
 * chosen prefecture comes back through an activity result. The model field stays unset until a
 * load, a restore or a registration fills it, so handlers that may run earlier check it first.
 */
package jp.tallevel.membership.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ProfileBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.dialog.DatePickerDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.Gender
import jp.tallevel.datamodel.Prefecture
import jp.tallevel.datamodel.Profile
import jp.tallevel.datamodel.extensions.getDateStr
import jp.tallevel.membership.domain.model.ProfileViewModel
import jp.tallevel.membership.ui.profile.prefecture.PrefectureListActivity
import jp.tallevel.util.setOnDebounceClickListener
import java.security.InvalidParameterException
import java.util.Date

class ProfileFragment :
    FragmentBase<ProfileContract.View, ProfileContract.Presenter, ProfileBinding>(),
    ProfileContract.View {
    @get:LayoutRes
    override val viewResourceId = R.layout.profile

    companion object {
        /**
         * Bundle key under which the parcelable view model is kept across recreation.
         */
        private const val MODEL_KEY = "model"
        /**
         * The same key is used for the intent extra and for the fragment argument.
         */
        private const val IS_FIRST_KEY = "is_first"

        /**
         * プロフィール画面を開くためのintentを生成します。
         * @param isFirst プロフィールの初回登録かどうか
         */
        fun createIntent(isFirst: Boolean) = Intent().apply {
            putExtra(IS_FIRST_KEY, isFirst)
        }

        /**
         * Copies the flag from the intent into a new argument bundle, and throws
         * InvalidParameterException when the extra is absent. The !! cannot fail once hasExtra has
         * returned true, because the extra is held in the extras bundle.
         */
        fun createFromIntent(intent: Intent): ProfileFragment {
            if (!intent.hasExtra(IS_FIRST_KEY)) {
                throw InvalidParameterException("$IS_FIRST_KEY must be set in intent")
            }

            return ProfileFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(IS_FIRST_KEY, intent.extras!!.getBoolean(IS_FIRST_KEY))
                arguments = bundle
            }
        }
    }

    /** プロフィールの初回登録かどうか */
    private var isFirst: Boolean = false
    /**
     * Filled by setProfile, onRegistered or the saved-state restore in onCreate; code that may run
     * before any of these checks isInitialized first.
     */
    private lateinit var profile: ProfileViewModel

    /**
     * Registered in a field initializer so that it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK && result.data != null) {
                val prefecture =
                    result.data?.getSerializableExtra("prefecture") as? Prefecture
                profile.address.prefecture = prefecture
                // The result arrives after onStart has rebound the model, so it is bound again.
                reloadAccount()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments come from createFromIntent; a fragment created without them fails here.
        val args = this.arguments ?: throw IllegalStateException("arguments must be set.")
        val isFirst = args.getBoolean(IS_FIRST_KEY)
        this.isFirst = isFirst
        // The first-registration flow is reported to analytics as a different screen from later
        // edits.
        if (isFirst) {
            setScreen(
                ScreenView(ResourceUtils.getString(R.string.ea_membership_first))
            )
        } else {
            setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership)))
        }

        // Fragment復帰時のプロフィール状態復元
        if (savedInstanceState != null && savedInstanceState.containsKey(MODEL_KEY)) {
            this.profile =
                savedInstanceState.getParcelable<Parcelable>(MODEL_KEY)!! as ProfileViewModel
        }
    }

    override fun createPresenter(): ProfileContract.Presenter {
        return ProfilePresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // true means a model is already held, so the presenter rebinds it instead of fetching
        // again; this runs on every start, including the return from the prefecture list.
        this.presenter.onStart(this::profile.isInitialized)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before the profile has loaded, so a recreated fragment loads it again.
        if (this::profile.isInitialized) {
            outState.putParcelable(MODEL_KEY, this.profile)
        }
    }

    override fun setupViews() {
        this.binding.address.setOnDebounceClickListener {
            presenter.onClickPrefecture()
        }

        this.binding.birthDate.setOnDebounceClickListener {
            // Taps before setProfile or a restore are ignored, since profile is not set yet.
            if (!this::profile.isInitialized) {
                return@setOnDebounceClickListener
            }
            presenter.onClickBirthDate(this.profile.birthDate)
        }

        this.binding.birthDateClearButton.setOnDebounceClickListener {
            presenter.onClickBirthDateClear()
        }

        this.binding.gender.setOnCheckedChangeListener { group, checkedId ->
            if (!this::profile.isInitialized) {
                return@setOnCheckedChangeListener
            }
            // Any id other than the two buttons, including -1 when the group is cleared, maps to
            // UNSELECTED.
            this.profile.gender = when (checkedId) {
                R.id.male -> Gender.MALE
                R.id.female -> Gender.FEMALE
                else -> Gender.UNSELECTED
            }
        }

        this.binding.registerButton.apply {
            setOnClickListener {
                if (!this@ProfileFragment::profile.isInitialized) {
                    return@setOnClickListener
                }
                // The analytics event is sent only in the first-registration flow, but the update
                // request goes out in both flows.
                if (isFirst) {
                    sendEvent(
                        Event(
                            ResourceUtils.getString(R.string.ea_membership_first_category),
                            ResourceUtils.getString(R.string.ea_membership_first_register_action)
                        )
                    )
                }
                // The whole model, with the edits made by the listeners above and by setBirthDate,
                // is converted into update parameters.
                presenter.onClickRegister(this@ProfileFragment.profile.toParameters())
            }
        }

        this.binding.cancelButton.setOnClickListener {
            if (isFirst) {
                sendEvent(
                    Event(
                        ResourceUtils.getString(R.string.ea_membership_first_category),
                        ResourceUtils.getString(R.string.ea_membership_first_later_action)
                    )
                )
            }
            // Cancel saves nothing; the presenter closes the screen by finishing the host
            // activity.
            presenter.onClickCancel()
        }
    }

    override fun showProgress(show: Boolean) {
        this.binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Wraps a freshly fetched profile together with the first-registration flag and replaces any
     * earlier model, which drops unsaved edits.
     */
    override fun setProfile(profile: Profile) {
        this.profile = ProfileViewModel(profile, this.isFirst)
        this.binding.profile = this.profile
        updateBirthDateClearButtonVisibility()
    }

    /**
     * Rebinds the model already held without fetching, so edits kept in memory survive; the model
     * must already be set.
     */
    override fun reloadAccount() {
        binding.profile = this.profile
        updateBirthDateClearButtonVisibility()
    }

    override fun moveToPrefectureList() {
        // 都道府県の選択画面へ遷移
        resultLauncher.launch(PrefectureListActivity.createIntent())
    }

    /**
     * month is zero-based, as in Calendar, and min and max are epoch milliseconds that bound the
     * dates the user can select.
     */
    override fun showDatePicker(year: Int, month: Int, day: Int, min: Long, max: Long) {
        DatePickerDialogFragment
            .newInstance(year, month, day, min, max)
            .show(
                childFragmentManager,
                DatePickerDialogFragment::class.java.name
            )
    }

    /**
     * Callback from DatePickerDialogFragment; the presenter turns the picked values into a Date
     * and passes it back through setBirthDate.
     */
    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, day: Int) {
        presenter.onDatePickerDialogPositiveClicked(year, month, day)
    }

    /**
     * Sets the text field directly instead of rebinding the whole model; a null date blanks the
     * field, and the clear button follows the model.
     */
    override fun setBirthDate(date: Date?) {
        this.profile.birthDate = date
        this.binding.birthDate.text = if (date != null) getDateStr(date) else null
        updateBirthDateClearButtonVisibility()
    }

    /**
     * Receives the server's copy of the profile after a successful update; a detached fragment
     * drops it, because its binding and child fragment manager cannot be used.
     */
    override fun onRegistered(profile: Profile) {
        // 登録完了ダイアログを表示する。
        if (!isAdded) return

        // The returned profile replaces the local model, so the screen shows what the server
        // stored.
        this.profile = ProfileViewModel(profile, this.isFirst)
        this.binding.profile = this.profile
        // 生年月日のクリアボタン表示更新
        updateBirthDateClearButtonVisibility()

        val dialog = AlertDialogFragment
            .newInstance(ResourceUtils.getString(R.string.account_registered))
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                this@ProfileFragment.close()
            }

            override fun onNegativeButtonClick() {
            }
        })
        // With cancelling turned off, the positive button is the only way to leave the dialog, and
        // it finishes the activity; the negative handler does nothing.
        dialog.isCancelable = false
        dialog.show(this.childFragmentManager, null)
    }

    override fun close() {
        // Ends the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * 誕生日のクリアボタンの表示の更新
     */
    private fun updateBirthDateClearButtonVisibility() {
        // Reads the model, so it may run only after profile is set, as it is in each caller here.
        this.binding.birthDateClearButton.isVisible = this.profile.isBirthDateCancellable
    }

}
