/*
 * Shows and edits the member's profile: nickname, prefecture, birth date and gender, and sends it
 * to be saved. The fragment is a passive view, and CustomProfilePresenter handles its taps and
 * calls back into it. On start, the presenter either loads the profile from the server and passes
 * it to setProfile, or, when a model is already held, only rebinds it. Edits go straight into the
 * ProfileViewModel in profile, which the register button turns into update parameters. The isFirst
 * flag from the arguments chooses the tracked screen name and whether first-time events are sent.
 */
package jp.tallevel.app.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import java.security.InvalidParameterException
import java.util.Date
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.CustomFragmentProfileBinding
import jp.tallevel.app.domain.model.MGRePlanType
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

class CustomProfileFragment : FragmentBase<CustomProfileContract.View, CustomProfileContract.Presenter, CustomFragmentProfileBinding>(), CustomProfileContract.View {

    companion object {

        private const val MODEL_KEY = "model"
        private const val IS_FIRST_KEY = "is_first"

        /**
         * Puts only the isFirst flag in the intent. createFromIntent reads it back under the same
         * key.
         */
        fun createIntent(isFirst: Boolean): Intent {
            return Intent().apply {
                putExtra(IS_FIRST_KEY, isFirst)
            }
        }

        /**
         * Throws InvalidParameterException when the flag is missing, so a caller must choose
         * first-time or not. The flag is then copied into the fragment arguments, which onCreate
         * requires.
         */
        fun createFromIntent(intent: Intent): CustomProfileFragment {
            if (!intent.hasExtra(IS_FIRST_KEY)) {
                throw InvalidParameterException("$IS_FIRST_KEY must be set in intent")
            }
            return CustomProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FIRST_KEY, intent.extras!!.getBoolean(IS_FIRST_KEY))
                }
            }
        }

    }

    override val viewResourceId = R.layout.custom_fragment_profile

    // Receives the prefecture picked in the prefecture list screen
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A missing extra, or one that is not a Prefecture, gives null, and null is stored as
            // the prefecture.
            val prefecture = result.data?.getSerializableExtra("prefecture") as? Prefecture
            profile.address.prefecture = prefecture
        }
    }

    /**
     * Set by setProfile or onRegistered from a server response, or by onCreate from saved state.
     * Until then it is uninitialized, which is why the listeners check isInitialized before using
     * it.
     */
    private lateinit var profile: ProfileViewModel
    private var isFirst: Boolean = false

    override fun createPresenter(): CustomProfileContract.Presenter {
        return CustomProfilePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments mean the fragment was not built through createFromIntent, so it fails
        // at once.
        val arguments = arguments ?: throw IllegalStateException("arguments must be set.")
        isFirst = arguments.getBoolean(IS_FIRST_KEY)

        if (isFirst) {
            setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership_first)))
        } else {
            setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership)))
        }

        // Restoring the saved model keeps unsaved edits across recreation. It also makes onStart
        // rebind instead of loading from the server again.
        if (savedInstanceState != null && savedInstanceState.containsKey(MODEL_KEY)) {
            profile = savedInstanceState.getParcelable(MODEL_KEY)!!
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // True when a model is already held, so the presenter only rebinds; false makes it load
        // from the server.
        presenter.onStart(::profile.isInitialized)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before the first load finishes, so a fragment recreated that early
        // loads again.
        if (::profile.isInitialized) {
            outState.putParcelable(MODEL_KEY, profile)
        }
    }

    /**
     * Called by the presenter from onViewCreated, before any profile exists. That is why the
     * listeners below guard on isInitialized.
     */
    override fun setupViews() {

        binding.nickname.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text changes, such as those from data binding, are ignored until a model is set.
                if (!::profile.isInitialized) {
                    return
                }
                profile.nickname = s?.toString()
                binding.nicknameClearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

        })

        binding.nicknameClearButton.setOnClickListener {
            presenter.onClickNicknameClear()
        }

        // The nickname area is made visible only when the plan type is not entry. Otherwise its
        // visibility stays as the layout defines it.
        if(!MGRePlanType.getPlanType().isEntry) {
          binding.nicknameArea.visibility = View.VISIBLE
        }

        binding.address.setOnDebounceClickListener {
            presenter.onClickPrefecture()
        }

        binding.birthDate.setOnDebounceClickListener {
            // Taps before the first load completes are ignored, since profile is not set yet.
            if (!::profile.isInitialized) {
                return@setOnDebounceClickListener
            }
            presenter.onClickBirthDate(profile.birthDate)
        }

        binding.birthDateClearButton.setOnDebounceClickListener {
            presenter.onClickBirthDateClear()
        }

        binding.gender.setOnCheckedChangeListener { group, checkedId ->
            if (!::profile.isInitialized) {
                return@setOnCheckedChangeListener
            }
            // Any id other than the male and female buttons, including -1 when the check is
            // cleared, maps to UNSELECTED.
            profile.gender = when (checkedId) {
                R.id.male -> Gender.MALE
                R.id.female -> Gender.FEMALE
                else -> Gender.UNSELECTED
            }
        }

        binding.registerButton.setOnClickListener {

            if (!::profile.isInitialized) {
                return@setOnClickListener
            }

            // The analytics event is sent only in the first-time flow, but the register call below
            // runs in both flows.
            if (isFirst) {
                sendEvent(Event(
                    ResourceUtils.getString(R.string.ea_membership_first_category),
                    ResourceUtils.getString(R.string.ea_membership_first_register_action)
                ))
            }

            presenter.onClickRegister(profile.toParameters())

        }

        binding.cancelButton.setOnClickListener {

            if (isFirst) {
                sendEvent(Event(
                    ResourceUtils.getString(R.string.ea_membership_first_category),
                    ResourceUtils.getString(R.string.ea_membership_first_later_action)
                ))
            }

            presenter.onClickCancel()
        }

    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the loaded profile in a new model, replacing any local edits, and binds it. The clear
     * button depends on the model, so it is updated after the model is set.
     */
    override fun setProfile(profile: Profile) {
        this.profile = ProfileViewModel(profile, isFirst)
        binding.profile = this.profile
        updateBirthDateClearButtonVisibility()
    }

    /**
     * Rebinds the model already held, so the view shows changes made while the screen was away,
     * such as the prefecture picked in the list screen.
     */
    override fun reloadAccount() {
        binding.profile = this.profile
        updateBirthDateClearButtonVisibility()
    }

    override fun clearNickname() {
        profile.nickname = null
        binding.nickname.text.clear()
        binding.nicknameClearButton.visibility = View.GONE
    }

    override fun moveToPrefectureList() {
        resultLauncher.launch(PrefectureListActivity.createIntent())
    }

    /**
     * month is zero-based, as in Calendar. min and max are epoch milliseconds that bound the
     * selectable range.
     */
    override fun showDatePicker(year: Int, month: Int, day: Int, min: Long, max: Long) {
        DatePickerDialogFragment.newInstance(year, month, day, min, max)
            .show(childFragmentManager, DatePickerDialogFragment::class.java.name)
    }

    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, day: Int) {
        presenter.onDatePickerDialogPositiveClicked(year, month, day)
    }

    /**
     * A null date clears the birth date and its text. The clear button then follows the model's
     * isBirthDateCancellable.
     */
    override fun setBirthDate(date: Date?) {
        profile.birthDate = date
        binding.birthDate.text = date?.getDateStr()
        updateBirthDateClearButtonVisibility()
    }

    override fun onRegistered(profile: Profile) {

        // The update response can arrive after the fragment is detached. In that case the result
        // is dropped without touching the binding or showing the dialog.
        if (!isAdded) {
            return
        }

        // The profile returned by the server replaces the local model, so the view shows what was
        // saved.
        this.profile = ProfileViewModel(profile, isFirst)
        binding.profile = this.profile
        updateBirthDateClearButtonVisibility()
        AlertDialogFragment.newInstance(ResourceUtils.getString(R.string.account_registered)).apply {
            setDialogListener(object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    close()
                }

                override fun onNegativeButtonClick() {}
            })
            // The dialog can't be dismissed by back or outside taps. Its positive button finishes
            // the activity.
            isCancelable = false
            show(childFragmentManager, null)
        }

    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * Reads the model, so it must only run once profile is set.
     */
    private fun updateBirthDateClearButtonVisibility() {
        binding.birthDateClearButton.visibility =
            if (this.profile.isBirthDateCancellable)
                View.VISIBLE else
                View.GONE
    }

}
