/*
 * Shows a list footer in one of two states: a loading spinner, or a retry row with a message and a
 * button. create inflates the footer layout without attaching it, and the annotated fields are
 * then filled by view binding. display switches visibility between the two states and wires the
 * button to the given listener. An optional light-background mode turns the message text white and
 * tints the spinner.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.helper.ThemeHelper;
import com.bradara.android.core.ui.base.BaseViewHolder;

public class FooterViewHolder extends BaseViewHolder {

    /**
     * These fields are public and non-final because the binding class assigns them and later
     * clears them.
     */
    @BindView(R2.id.loading_spinner)
    public ProgressBar loadingSpinner;
    @BindView(R2.id.retry_layout)
    public LinearLayout retryLayout;
    @BindView(R2.id.retry_button)
    public AppCompatButton retryButton;
    @BindView(R2.id.retry_loading_failed_text)
    public TextView retryLoadingFailedText;

    private FooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public static FooterViewHolder create(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself, while passing the
        // parent still lets the layout params be resolved.
        final View itemView = layoutInflater.inflate(R.layout.recyclerview_footer_view, parent, false);
        return new FooterViewHolder(itemView);
    }

    public void display(boolean showRetryButton, @NonNull final OnRetryClickListener onRetryClickListener) {
        // Defaults to the non-light styling.
        display(showRetryButton, onRetryClickListener, false);
    }

    public void display(boolean showRetryButton, @NonNull final OnRetryClickListener onRetryClickListener, boolean isLightBackground) {

        // When this is false no colours are set at all, so any earlier colour changes on this
        // holder stay in place.
        if (isLightBackground) {
            retryLoadingFailedText.setTextColor(Color.WHITE);

            Drawable searchProgressBarDrawable = loadingSpinner.getIndeterminateDrawable();
            // The spinner may have no indeterminate drawable, and then tinting is skipped.
            if (searchProgressBarDrawable != null) {
                // SRC_IN keeps the drawable's shape but replaces its colour with the one resolved
                // from the theme attribute, falling back to the default colour resource.
                searchProgressBarDrawable.setColorFilter(
                        ThemeHelper.getColorAttributeInt(getContext(),
                                R.attr.core_loading_spinner_light,
                                R.color.default_general_light_color),
                        PorterDuff.Mode.SRC_IN);
            }
        }

        if (showRetryButton) {
            loadingSpinner.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
            // Each bind sets a new click listener, so a reused holder always calls the listener
            // from its latest bind.
            retryButton.setOnClickListener(v -> onRetryClickListener.onRetryClick());
        } else {
            // In the loading state the button keeps whatever click listener it had before.
            loadingSpinner.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
        }
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
