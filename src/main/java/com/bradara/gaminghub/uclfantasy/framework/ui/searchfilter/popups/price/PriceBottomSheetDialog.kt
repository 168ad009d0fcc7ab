package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The price filter of the player lists: a slider over the game's price range that cuts the list at
 * the picked price, and, where offered, a box that cuts it at what the user can afford instead.
 * Every change hands back the filter with the new price fields; the sheet stays open.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class PriceBottomSheetDialog :
    Hilt_PriceBottomSheetDialog<UclfantasyBottomSheetNewFilterPriceLayoutBinding>(
        UclfantasyBottomSheetNewFilterPriceLayoutBinding::inflate
    ) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    private val viewModel: PriceFilterPopupViewModel by viewModels()

    private var pickedCallback: (FilterOptions) -> Unit = {}

    private val trackingBits: TrackingBits?
        get() = BundleCompat.getParcelable(requireArguments(), KEY_TRACKING_BITS, TrackingBits::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = store.getTranslation("tf_dropdown_price_title")
        binding.cbAffordable.text = store.getTranslation("tf_dropdown_price_affordable")
        binding.ivClose.setOnClickListener { handleClick(this, it) }
        binding.priceSlider.addOnChangeListener(PriceSliderChangeListener(this))
        binding.cbAffordable.setOnCheckedChangeListener { _, isChecked ->
            // Only a tap on the box counts; the state setting it back is not a new pick.
            if (isChecked != viewModel.currentState.isAffordableChecked) {
                viewModel.setEvent(PriceFilterEvent.UpdateAffordableCheckState(isChecked))
                onPricePicked()
            }
        }
        // The labels share the slider's width, known once it is laid out.
        binding.priceSlider.post {
            doSafeBinding { binding, _ ->
                viewModel.setEvent(PriceFilterEvent.InitializeUi(binding.priceSlider.width))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    private fun render(state: PriceFilterUiState) {
        val slider = binding.priceSlider
        // The range is set before the value, or the slider refuses a value outside the old range.
        if (slider.valueFrom != state.minValue.toFloat() || slider.valueTo != state.maxValue.toFloat()) {
            slider.valueFrom = state.minValue.toFloat()
            slider.valueTo = state.maxValue.toFloat()
            slider.stepSize = state.stepSize
        }
        if (slider.value != state.currValue) slider.value = state.currValue
        renderLabels(state.priceSeekbarValues)
        state.upToText?.let {
            binding.tvUpTo.text = it.text
            binding.tvUpTo.setTextColor(requireContext().getContextCompactColor(it.textColor))
        }
        binding.cbAffordable.isVisible = state.isAffordableToggleAvailable
        binding.cbAffordable.isChecked = state.isAffordableChecked
    }

    private fun renderLabels(labels: List<SeekbarLabel>) {
        val container = binding.llSeekbarLabels
        if (container.childCount == labels.size) return
        container.removeAllViews()
        labels.forEach { label ->
            val item = UclfantasyItemPriceSeekbarLabelBinding.inflate(layoutInflater, container, false)
            item.tvLabel.text = label.label
            item.root.layoutParams = LinearLayout.LayoutParams(label.width, LinearLayout.LayoutParams.WRAP_CONTENT)
            container.addView(item.root)
        }
    }

    private fun onPricePicked() {
        val picked = viewModel.pickedFilterOptions()
        trackingBits?.let {
            track.event(
                "Filter - Price - {Price}",
                it.eventName,
                it.trackConstant,
                eventActionReplaceString = *arrayOf("{Price}" to viewModel.currentState.upToText?.text.orEmpty())
            )
        }
        pickedCallback(picked)
    }

    companion object {
        private const val TAG = "PriceBottomSheetDialog"
        private const val KEY_TRACKING_BITS = "tracking_bits"
        internal const val KEY_TOTAL_PRICE = "total_price"
        internal const val KEY_SELL_PRICE = "sell_price"
        internal const val KEY_FILTER_OPTIONS = "filter_options"

        /**
         * [totalPrice] is the most the user can spend on one player; [sellPrice] offers the box
         * that cuts the list at that price.
         */
        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            totalPrice: Float,
            sellPrice: Boolean,
            filterOptions: FilterOptions?,
            pickedCallback: (FilterOptions) -> Unit,
            dismissedCallback: () -> Unit,
        ) {
            val dialog = PriceBottomSheetDialog()
            // The view model reads the price arguments from these arguments too.
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_TRACKING_BITS, trackingBits)
                putFloat(KEY_TOTAL_PRICE, totalPrice)
                putBoolean(KEY_SELL_PRICE, sellPrice)
                putSerializable(KEY_FILTER_OPTIONS, filterOptions ?: FilterOptions())
            }
            dialog.pickedCallback = pickedCallback
            dialog.onDismissCallback = dismissedCallback
            dialog.show(fragmentManager, TAG)
        }

        /** The close button: the sheet goes away with the price already handed back. */
        @JvmStatic
        fun handleClick(dialog: PriceBottomSheetDialog, view: View) {
            dialog.safeDismiss()
        }

        /** A price picked on the slider; the slider moving to the state's value is no pick. */
        @JvmStatic
        fun onPriceSliderChange(dialog: PriceBottomSheetDialog, slider: Slider, value: Float, fromUser: Boolean) {
            if (fromUser) {
                dialog.viewModel.setEvent(PriceFilterEvent.SelectValueFromSeekBar(value))
                dialog.onPricePicked()
            }
        }
    }
}
