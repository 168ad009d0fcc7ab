/*
 * Adapts a Material Slider change callback to PriceBottomSheetDialog.onPriceSliderChange, handing
 * over the stored dialog followed by the slider, value and fromUser flag unchanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price;

import com.google.android.material.slider.Slider;

/** Forwards slider value changes to the price dialog. */
public final class PriceSliderChangeListener implements Slider.OnChangeListener {
    public final PriceBottomSheetDialog dialog;

    public PriceSliderChangeListener(PriceBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * fromUser is true for user changes and false when the value is set in code, and it is passed
     * on as is.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        PriceBottomSheetDialog.onPriceSliderChange(dialog, slider, value, fromUser);
    }
}
