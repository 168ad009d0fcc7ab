/*
 * Collects a hospitality registration (access code, match, sponsor and pass) into one
 * HospitalityUserData instance and hands it to the hospitality hub. onViewCreated restores the
 * stored user data, wires all listeners, then starts the initial load. A successful load fills the
 * sponsor spinner and pass buttons and replays any saved code. Typing a code looks it up among the
 * loaded codes once it is long enough, and a hit loads that matchday's matches into the match
 * spinner. Each selection writes into userData and re-evaluates the continue button, and onPause
 * persists userData whether or not it is complete.
 */
package com.bradara.ucl.ui.hospitality.login

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.rest.service.Order
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.util.Animator
import com.bradara.ucl.R
import com.bradara.ucl.data.hospitality.HospitalityService
import com.bradara.ucl.data.hospitality.model.HospitalityAccessCodeDataModel
import com.bradara.ucl.data.hospitality.model.HospitalityPassDataModel
import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel
import com.bradara.ucl.databinding.FragmentHospitalityRegistrationBinding
import com.bradara.ucl.ui.hospitality.HospitalityDeepLinkType
import com.bradara.ucl.ui.hospitality.HospitalityTrackingHelper
import com.bradara.ucl.ui.hospitality.HospitalityUserData
import com.bradara.ucl.ui.hospitality.v2.HospitalityHubFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Allows the user to enter hospitality data: an access code, the match, the sponsor and the pass.
 * Sponsors, passes and access codes are loaded from the backend; a few sponsors without guests
 * are added locally.
 *
 * Once the data is valid, the continue button saves it and replaces this fragment with the
 * hospitality hub. An invalid access code is marked with an error on the input field.
 */
@FragmentWithArgs
@AndroidEntryPoint(HospitalityBaseLoadingFragment::class)
class HospitalityRegistrationFragment : Hilt_HospitalityRegistrationFragment() {

    /**
     * Set in onCreateView; every view access goes through a safe call, so code that runs without a
     * view does nothing to the UI.
     */
    private var binding: FragmentHospitalityRegistrationBinding? = null

    /**
     * Access codes from the last successful load; null before that, so findMatchdayByCode finds
     * nothing and the team filter in loadMatches finds no entry.
     */
    private var codes: List<HospitalityAccessCodeDataModel>? = null

    /**
     * Replaced by setupMatchSpinner each time a code validates; position lookups in the match
     * listener and selectMatchSpinnerItem go through it.
     */
    private var matchSpinnerAdapter: SpinnerWithHintAdapter? = null

    /**
     * Built once per successful load by setupSponsorSpinner and read by the sponsor listener and
     * selectSponsorSpinnerItem.
     */
    private var sponsorSpinnerAdapter: SpinnerWithHintAdapter? = null

    /**
     * The matched access code entry, or null. checkAccessCode reads it so a too-short code clears
     * match data only once after a valid code.
     */
    private var selectedCode: HospitalityAccessCodeDataModel? = null

    /**
     * Stays 0 until updateMinCodeLength runs, so until then any input, even empty, goes through
     * the code lookup.
     */
    private var minCodeLength = 0

    /**
     * Shared mutable state: listeners write into it, adjustContinueButtonState validates it, and
     * onPause and the continue button save it.
     */
    private var userData: HospitalityUserData? = null

    // Disposed with the view, not on pause: the load runs once, from onViewCreated.
    private var registrationDataDisposable: Disposable? = null

    /**
     * Optional fragment argument. The continue button forwards it to the hub once and then clears
     * it.
     */
    @Arg(required = false)
    var deepLinkType: HospitalityDeepLinkType? = null

    /**
     * Supplies the themed background resource applied in onViewCreated.
     */
    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHospitalityRegistrationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        saveUserData()
    }

    override fun onResume() {
        super.onResume()
        HospitalityTrackingHelper.trackRegistrationScreen(activity)
    }

    /**
     * Order matters: userData must exist before setupUI's listeners can write to it and before
     * load results are prefilled from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(uiResources.forCurrentTheme().hospitalityRegistrationFragmentBackgroundId())
        setupUserData()
        setupUI()
        loadInitialData()
    }

    /**
     * The result counts as usable only when passes, sponsors and access codes are all non-empty;
     * otherwise, or on error, the loading-failed state is shown.
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        registrationDataDisposable = context?.let { HospitalityService.loadRegistrationData(it) }
            ?.subscribe({
                val sponsors = it.sponsors
                val accessCodes = it.accessCodes
                val passes = it.passes
                if (passes.isNotEmpty() && sponsors.isNotEmpty() && accessCodes.isNotEmpty()) {
                    // codes and minCodeLength must be set before prefillTextFields, because it
                    // runs checkAccessCode, which depends on both.
                    codes = accessCodes
                    onLoadingCompleted()
                    updateMinCodeLength(accessCodes)
                    setupSponsorSpinner(sponsors)
                    setupPassButtons(passes)
                    // Runs after the sponsor spinner and pass buttons are built, so a prefilled
                    // valid code can start the match load against populated state.
                    userData?.let { data -> prefillTextFields(data) }
                    setMainContentVisible()
                } else {
                    onLoadingFailed()
                }
            }, {
                Timber.e(it)
                onLoadingFailed()
            })
    }

    /**
     * Disposes the registration load so its callback cannot touch a destroyed view.
     */
    override fun onDestroyView() {
        registrationDataDisposable?.dispose()
        super.onDestroyView()
    }

    override fun hasBottomNavigation(): Boolean {
        return false
    }

    /**
     * Appends four locally defined sponsors after the backend ones. Each gets its string resource
     * id as decimal text for its id, the localized string as its name, and the background colour
     * of the first list element. With 3 backend sponsors, the result has 7 items, and the local
     * ones sit at positions 3 to 6.
     */
    private fun addHardcodedHospitalitySponsorsWithNoGuests(sponsors: List<HospitalitySponsorDataModel>) = listOf(
        R.string.hospitality_registration_host_broadcaster,
        R.string.hospitality_registration_visiting_broadcaster,
        R.string.hospitality_registration_uefa,
        R.string.hospitality_registration_other
    ).let { hospitalitySponsorNoGuestIds ->
        sponsors.toMutableList().apply {
            addAll(hospitalitySponsorNoGuestIds.map {
                // firstOrNull is called on the mutable copy before addAll, so the colour comes
                // from the first backend sponsor, or is null if that list is empty.
                HospitalitySponsorDataModel.create(
                    it.toString(),
                    getString(it),
                    firstOrNull()?.backgroundColor
                )
            })
        }.toList()
    }

    /**
     * A null userData counts as invalid. An invalid state dims the button to 30% and removes its
     * click listener rather than disabling the view.
     */
    private fun adjustContinueButtonState() = if (userData?.isValid() == true) {
        binding?.hospitalityContinueButton?.alpha = 1f
        binding?.hospitalityContinueButton?.setOnClickListener(onContinueClickListener)
    } else {
        binding?.hospitalityContinueButton?.alpha = 0.3f
        binding?.hospitalityContinueButton?.setOnClickListener(null)
    }

    /**
     * Index 0 highlights the left button and 1 the right one; any other value changes no border
     * but still refreshes both buttons. mutate() keeps the alpha change from affecting other
     * drawables loaded from the same resource.
     */
    private fun adjustPassButtonBorder(@IntRange(from = 0, to = 1) selectedPassIndex: Int) {
        if (binding?.hospitalityRegistrationPassLeft?.background != null
            && binding?.hospitalityRegistrationPassRight?.background != null
        ) {
            val leftPassBackgroundDrawable =
                (binding?.hospitalityRegistrationPassLeft?.background?.mutate() as? LayerDrawable)
            val rightPassBackgroundDrawable =
                (binding?.hospitalityRegistrationPassRight?.background?.mutate() as? LayerDrawable)
            val leftPassBorderDrawable =
                (leftPassBackgroundDrawable?.findDrawableByLayerId(R.id.strokeDrawable)?.mutate() as? GradientDrawable)
            val rightPassBorderDrawable =
                (rightPassBackgroundDrawable?.findDrawableByLayerId(R.id.strokeDrawable)?.mutate() as? GradientDrawable)
            // Alpha 0 hides the stroke layer and 0xff shows it fully, so exactly one border stays
            // visible after a valid index.
            when (selectedPassIndex) {
                0 -> {
                    rightPassBorderDrawable?.alpha = 0
                    leftPassBorderDrawable?.alpha = 0xff
                }
                1 -> {
                    leftPassBorderDrawable?.alpha = 0
                    rightPassBorderDrawable?.alpha = 0xff
                }
            }
        }
        binding?.hospitalityRegistrationPassLeft?.refreshDrawableState()
        binding?.hospitalityRegistrationPassRight?.refreshDrawableState()
    }

    /**
     * With codes of lengths 6 and 8, the first 5 characters do nothing unless a code was
     * previously matched. Characters 6 and 7 of an 8-character code run the lookup and show the
     * not-valid error, and the eighth character finds the code and clears the error.
     */
    private fun checkAccessCode(code: String) {
        if (code.length >= minCodeLength) {
            val findMatchdayByCode = findMatchdayByCode(code, codes)
            if (findMatchdayByCode != null) {
                selectedCode = findMatchdayByCode
                loadMatches(findMatchdayByCode)
                binding?.hospitalityRegistrationAccessCode?.error = null
            } else {
                binding?.hospitalityMatchSpinner?.visibility = View.GONE
                binding?.hospitalityRegistrationAccessCode?.error =
                    getString(R.string.hospitality_registration_code_not_valid)
                selectedCode = null
                userData?.removeMatchData()
            }
        } else if (selectedCode != null) {
            binding?.hospitalityMatchSpinner?.visibility = View.GONE
            selectedCode = null
            userData?.removeMatchData()
        }
        // Runs in every branch, because each branch can change whether userData is valid.
        adjustContinueButtonState()
    }

    /**
     * Exact, case-sensitive comparison; with duplicate codes the first entry wins, and a null list
     * gives null.
     */
    private fun findMatchdayByCode(
        code: String,
        codes: List<HospitalityAccessCodeDataModel>?
    ): HospitalityAccessCodeDataModel? {
        codes?.let {
            for (accessCode in it) {
                if (accessCode.code == code) {
                    return accessCode
                }
            }
        }
        return null
    }

    /**
     * Builds a pass button background: the gradient layer is tinted by multiplying with the pass
     * colour, and the stroke layer is hidden so no pass looks selected until
     * adjustPassButtonBorder runs. Returns null without a context or if the drawable can't be
     * loaded.
     */
    private fun getGradientForColor(color: Int): LayerDrawable? {
        context?.let {
            val ctx = it
            (ContextCompat.getDrawable(ctx, R.drawable.bg_hospitality_pass_layer_background)
                ?.mutate() as LayerDrawable?)?.let {
                val gradientDrawable =
                    (it.findDrawableByLayerId(R.id.gradientDrawble)?.mutate() as GradientDrawable)
                gradientDrawable.setColorFilter(PorterDuff.Mode.MULTIPLY.let {
                    PorterDuffColorFilter(color, it)
                })
                (it.findDrawableByLayerId(R.id.strokeDrawable)?.mutate() as GradientDrawable).alpha = 0
                return it
            }
        }
        return null
    }

    /**
     * Queries the current competition's matches for the code's matchday in descending order. It
     * keeps only matches whose home team is in the code's teamIdsToInclude, or all matches if that
     * list is null or empty.
     */
    private fun loadMatches(hospitalityMatchday: HospitalityAccessCodeDataModel) {
        context?.let {
            val ctx = it
            val query = MatchQuery.Builder()
                .competitionIds(arrayOf(UefaCoreConfiguration.competitionId()))
                .matchDayIds(listOf(hospitalityMatchday.matchdayId))
                .order(Order.DESC)
                .build()
            val accessCode = userData?.code
            // Nothing is loaded when userData has no code. The filter looks the entry up by
            // userData.code, which the text watcher sets before checkAccessCode calls this.
            if (accessCode != null) {
                // Tracked in the base class's compositeDisposable. Results reach the spinner only
                // while the fragment is still added, and errors are only logged.
                compositeDisposable.add(
                    MatchService.loadMatches(ctx, false, query).toObservable()
                        .flatMapIterable { wrappers -> wrappers }
                        .filter { wrapper ->
                            var teamIdsToInclude =
                                codes?.firstOrNull { accessCode1 -> accessCode1.code == accessCode }?.teamIdsToInclude
                            if (teamIdsToInclude == null || teamIdsToInclude.isEmpty()) {
                                true
                            } else {
                                teamIdsToInclude.contains(wrapper.homeTeam.id)
                            }
                        }
                        .toList()
                        .subscribe({ matchWrappers ->
                            if (isAdded) {
                                setupMatchSpinner(matchWrappers)
                            }
                        }, { error ->
                            Timber.e(error)
                        }))
            }
        }
    }

    /**
     * Marks the welcome screen as not displayed and saves userData. The hub is built with the deep
     * link if one is present. deepLinkType is then cleared so it is forwarded only once, and
     * popBackStack runs before the hub is added.
     */
    private val onContinueClickListener = View.OnClickListener {
        userData?.let { userData ->
            HospitalityService.saveHospitalityWelcomeScreenDisplayed(false)
            HospitalityService.saveUserData(userData)
            val fragment = if (deepLinkType != null) {
                HospitalityHubFragmentBuilder(userData).deepLinkType(deepLinkType!!).build()
            } else {
                HospitalityHubFragmentBuilder(userData).build()
            }
            deepLinkType = null
            baseActivity.popBackStack()
            baseActivity.addContentFragment(fragment)
        }
    }

    /**
     * Hides the soft keyboard when a spinner is touched. Returning false leaves the touch
     * unconsumed, so the spinner still opens.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onSpinnerTouchListener = View.OnTouchListener { view, event ->
        UiHelper.hideKeyboard(view)
        false
    }

    /**
     * Acts only on buttons whose tag is a pass with a non-null id (tags are set in
     * setupPassButtons). The left button maps to border index 0 and any other button to 1.
     */
    private val onPassButtonClickListener = View.OnClickListener { view ->
        (view.tag as? HospitalityPassDataModel)?.id?.let {
            userData?.passId = it
            when (view) {
                binding?.hospitalityRegistrationPassLeft -> adjustPassButtonBorder(0)
                else -> adjustPassButtonBorder(1)
            }
            adjustContinueButtonState()
        }
    }

    /**
     * Clears the previous selection mark first. A position whose item isn't a MatchSpinnerItem, or
     * whose match has no stadium, leaves userData and the button state unchanged.
     */
    private val onMatchSpinnerSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (matchSpinnerAdapter?.wrappedAdapter as? HospitalityMatchSpinnerAdapter)?.resetSelectedState()
            (matchSpinnerAdapter?.getItem(position) as? HospitalityMatchSpinnerAdapter.MatchSpinnerItem)?.let { item ->
                if (item.payload.stadium != null) {
                    item.isSelected = true
                    userData?.updateMatchData(item.payload)
                    adjustContinueButtonState()
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            /* intentionally left blank */
        }
    }

    /**
     * Same flow as the match listener but without the stadium check, so every SponsorSpinnerItem,
     * including the locally added ones, becomes the user's sponsor.
     */
    private val onSponsorSpinnerSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (sponsorSpinnerAdapter?.wrappedAdapter as? HospitalitySponsorSpinnerAdapter)?.resetSelectedState()
            (sponsorSpinnerAdapter?.getItem(position) as? SponsorSpinnerItem)?.let { item ->
                item.isSelected = true
                userData?.sponsor = item.payload
                adjustContinueButtonState()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            /* intentionally left blank */
        }
    }

    private val accessCodeTextWatcher = object : TextWatcher {
        // userData.code is written before checkAccessCode, because loadMatches reads the code from
        // userData.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            userData?.code = s.toString()
            checkAccessCode(
                s.toString()
            )
        }

        override fun afterTextChanged(s: Editable?) { /* intentionally left blank */
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) { /* intentionally left blank */
        }
    }

    /**
     * Only a non-empty saved code is restored. setText also fires accessCodeTextWatcher, which
     * stores the code and runs checkAccessCode before the explicit call here.
     */
    private fun prefillTextFields(userData: HospitalityUserData) {
        userData.code?.let {
            if (it.isNotEmpty()) {
                binding?.hospitalityRegistrationAccessCode?.setText(it)
                checkAccessCode(it)
            }
        }
    }

    private fun saveUserData() {
        HospitalityService.saveUserData(userData)
    }

    /**
     * Linear scan over the spinner's count that selects the first item whose match id equals
     * matchId. With a count of 0 or no equal id, the selection is left as it is.
     */
    private fun selectMatchSpinnerItem(matchId: String) {
        binding?.hospitalityMatchSpinner?.count?.let {
            if (it > 0) {
                var i = 0
                while (true) {
                    val selectedMatchId = ((matchSpinnerAdapter?.getItem(i) as?
                            HospitalityMatchSpinnerAdapter.MatchSpinnerItem)?.payload?.id)
                    if (matchId == selectedMatchId) {
                        binding?.hospitalityMatchSpinner?.setSelection(i)
                        return ;
                    }
                    i++
                    if (i >= it) {
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Same scan for sponsors; the ids compared include the resource-id strings of the locally
     * added sponsors.
     */
    private fun selectSponsorSpinnerItem(sponsorId: String) {
        binding?.hospitalitySponsorSpinner?.count?.let {
            if (it > 0) {
                var i = 0
                while (true) {
                    val selectedMatchId = ((sponsorSpinnerAdapter?.getItem(i) as?
                            SponsorSpinnerItem)?.payload?.id)
                    if (sponsorId == selectedMatchId) {
                        binding?.hospitalitySponsorSpinner?.setSelection(i)
                        return ;
                    }
                    i++
                    if (i >= it) {
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Cross-fades from the base class's loading spinner to the registration content.
     */
    private fun setMainContentVisible() {
        Animator.crossFadeViews(loadingSpinner, binding?.hospitalityRegistrationContentContainer)
    }

    /**
     * Builds a fresh adapter pair for each validated code, makes the match spinner visible and
     * reselects the saved match id if it is in the new list.
     */
    private fun setupMatchSpinner(matches: List<MatchWrapper>) {
        context?.let {
            val ctx = it
            val hospitalityMatchAdapter = HospitalityMatchSpinnerAdapter(
                ctx,
                matches,
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_selected_hint_color),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_text_color),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_text_color)
            )
            matchSpinnerAdapter = SpinnerWithHintAdapter(
                ctx,
                hospitalityMatchAdapter,
                getString(R.string.hospitality_registration_hometeam_selection_hint),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_hint_color)
            )
            binding?.hospitalityMatchSpinner?.adapter = matchSpinnerAdapter
            binding?.hospitalityMatchSpinner?.visibility = View.VISIBLE
            userData?.matchId?.let {
                selectMatchSpinnerItem(it)
            }
        }
    }

    /**
     * Needs at least two passes; extra passes are ignored, and with fewer the buttons stay
     * untouched. passes[0] goes on the right button and passes[1] on the left.
     */
    private fun setupPassButtons(passes: List<HospitalityPassDataModel>) {
        if (passes.size >= 2) {
            val pass1 = passes[0]
            val pass2 = passes[1]
            binding?.hospitalityRegistrationPassRight?.text = pass1.title
            binding?.hospitalityRegistrationPassRight?.background = getGradientForColor(pass1.color)
            binding?.hospitalityRegistrationPassRight?.tag = pass1
            binding?.hospitalityRegistrationPassLeft?.text = pass2.title
            binding?.hospitalityRegistrationPassLeft?.background = getGradientForColor(pass2.color)
            binding?.hospitalityRegistrationPassLeft?.tag = pass2
            // The border index is 1 minus the saved pass's position. A saved passes[0] gives 1
            // (right) and passes[1] gives 0 (left). An unknown id makes indexOfFirst return -1,
            // giving 2, so no border is shown.
            userData?.passId?.let { passId ->
                adjustPassButtonBorder(1 - passes.indexOfFirst { dataModel -> dataModel.id == passId })
            }
        }
    }

    /**
     * Runs once per successful load with the local sponsors appended, then restores the saved
     * sponsor by id.
     */
    private fun setupSponsorSpinner(sponsors: List<HospitalitySponsorDataModel>) {
        context?.let {
            val ctx = it
            val hospitalityMatchAdapter = HospitalitySponsorSpinnerAdapter(
                ctx,
                addHardcodedHospitalitySponsorsWithNoGuests(sponsors),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_selected_hint_color),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_text_color),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_spinner_text_color)
            )
            sponsorSpinnerAdapter = SpinnerWithHintAdapter(ctx, hospitalityMatchAdapter,
                getString(R.string.hospitality_registration_guestof_selection_hint),
                ContextCompat.getColor(ctx, R.color.hospitality_registration_hint_color)
            )
            binding?.hospitalitySponsorSpinner?.adapter = sponsorSpinnerAdapter
            userData?.sponsor?.id?.let { selectSponsorSpinnerItem(it) }
        }
    }

    private fun setupUI() {
        darkBackgroundMode()
        binding?.hospitalityMatchSpinner?.onItemSelectedListener = onMatchSpinnerSelectedListener
        binding?.hospitalityMatchSpinner?.setOnTouchListener(onSpinnerTouchListener)
        binding?.hospitalitySponsorSpinner?.onItemSelectedListener = onSponsorSpinnerSelectedListener
        binding?.hospitalitySponsorSpinner?.setOnTouchListener(onSpinnerTouchListener)
        binding?.hospitalityRegistrationPassLeft?.setOnClickListener(onPassButtonClickListener)
        binding?.hospitalityRegistrationPassRight?.setOnClickListener(onPassButtonClickListener)
        // Registered before the load finishes, so the setText in prefillTextFields already goes
        // through this watcher.
        binding?.hospitalityRegistrationAccessCode?.addTextChangedListener(accessCodeTextWatcher)
    }

    private fun setupUserData() {
        // Falls back to an empty HospitalityUserData when nothing is stored, so userData is
        // non-null from here on.
        userData = HospitalityService.getUserData() ?: HospitalityUserData()
    }

    /**
     * Takes the shortest code length: codes "AB12" and "XYZ789" give 4. An empty list would leave
     * Int.MAX_VALUE, so no input would reach the lookup, but loadData calls this only with a
     * non-empty list.
     */
    private fun updateMinCodeLength(codes: List<HospitalityAccessCodeDataModel>) {
        var minCodeLength = Int.MAX_VALUE
        for (code in codes) {
            val length = code.code.length
            if (length < minCodeLength) {
                minCodeLength = length
            }
        }
        this.minCodeLength = minCodeLength
    }
}
