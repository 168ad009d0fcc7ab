/*
 * Gives typed access to the views of the base_card_sponsored_view layout: a MaterialButton, a logo
 * ImageView and three Guidelines. inflate puts the layout into the given parent and binds that
 * parent as the root, so getRoot returns the parent and not a new view. bind checks the five views
 * one by one. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class BaseCardSponsoredViewBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate this is the parent.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final Guideline guidelineLogoEnd;
    @NonNull
    public final Guideline guidelineLogoStart;
    @NonNull
    public final Guideline guidelineLogoTop;
    @NonNull
    public final ImageView logo;

    private BaseCardSponsoredViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
            @NonNull Guideline guidelineLogoEnd, @NonNull Guideline guidelineLogoStart,
            @NonNull Guideline guidelineLogoTop, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.button = button;
        this.guidelineLogoEnd = guidelineLogoEnd;
        this.guidelineLogoStart = guidelineLogoStart;
        this.guidelineLogoTop = guidelineLogoTop;
        this.logo = logo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCardSponsoredViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early on a null parent, because the parent is also the binding root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.base_card_sponsored_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseCardSponsoredViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before the lookup. A missing view breaks out of the block with
        // id naming that view and skips the remaining lookups.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.guideline_logo_end;
            Guideline guidelineLogoEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLogoEnd == null) {
                break missingId;
            }

            id = R.id.guideline_logo_start;
            Guideline guidelineLogoStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLogoStart == null) {
                break missingId;
            }

            id = R.id.guideline_logo_top;
            Guideline guidelineLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLogoTop == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Reached only when all five lookups found their view, so every field of the binding
            // is non-null.
            return new BaseCardSponsoredViewBinding(rootView, button, guidelineLogoEnd,
                    guidelineLogoStart, guidelineLogoTop, logo);
        }
        // Turns the failed id into its resource name for the message. If button and logo were both
        // missing, only button is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
