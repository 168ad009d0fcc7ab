/*
 * Looks up the holder's title text view and right-logo image view in a source view and assigns
 * them to the holder, then clears both on unbind, so the holder's view fields are only usable
 * between construction and a single unbind call.
 */
package com.bradara.ucl.ui.hospitality.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class HospitalityBaseSpinnerAdapter$HospitalityBaseViewHolder_ViewBinding implements Unbinder {
    private HospitalityBaseSpinnerAdapter.HospitalityBaseViewHolder target;

    @UiThread
    public HospitalityBaseSpinnerAdapter$HospitalityBaseViewHolder_ViewBinding(
            HospitalityBaseSpinnerAdapter.HospitalityBaseViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type fails here at bind time instead of later at first
        // use.
        target.title = Utils.findRequiredViewAsType(source, R.id.spinner_hospitality_text, "field 'title'",
                TextView.class);
        target.rightLogo = Utils.findRequiredViewAsType(source, R.id.spinner_hospitality_dropdown_right_logo,
                "field 'rightLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        HospitalityBaseSpinnerAdapter.HospitalityBaseViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.rightLogo = null;
    }
}
