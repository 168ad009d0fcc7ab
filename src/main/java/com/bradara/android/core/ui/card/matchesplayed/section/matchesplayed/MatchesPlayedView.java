/*
 * A FrameLayout that inflates view_matches_played into itself and binds its title, progress bar
 * and subtitle with ButterKnife. It shows a MatchesPlayedViewModel as the title, a percentage bar
 * and a "played/total" subtitle with the played count in bold. setData fills all three views from
 * one model, and reset blanks the texts and empties the bar.
 */
package com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;

import java.util.Locale;

public class MatchesPlayedView extends FrameLayout {

    /**
     * Filled with the played count and then the total, so 3 and 5 give "3/5".
     */
    private static final String progressSubtitleFormat = "%d/%d";

    @BindView(R2.id.macthes_played_title)
    public TextView titleView;

    @BindView(R2.id.macthes_played_progressbar)
    public ProgressBar progressBarView;

    @BindView(R2.id.matches_played_progress_subtitle_text)
    public TextView progressSubtitleView;

    public MatchesPlayedView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MatchesPlayedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchesPlayedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MatchesPlayedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so each way of creating the view inflates and binds it the same
     * way.
     */
    private void init(@NonNull Context context) {
        inflate(context, R.layout.view_matches_played, this);

        // In edit mode, such as a layout preview, binding is skipped, so the bound fields stay
        // null there.
        if (!this.isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    private void setProgress(@NonNull MatchesPlayedViewModel viewModel) {
        int totalMatches = viewModel.getTotalMatches();
        // No matches scheduled yet: show an empty bar instead of dividing by zero
        int progress = totalMatches == 0 ? 0 : viewModel.getTotalMatchesPlayed()*100/totalMatches;
        progressBarView.setProgress(progress);
        // The default locale controls how the digits are formatted.
        String progressSubtitleText = String.format(Locale.getDefault(), progressSubtitleFormat, viewModel.getTotalMatchesPlayed(), viewModel.getTotalMatches());
        SpannableString progressSubtitleSpannable =  new SpannableString(progressSubtitleText);
        // The bold span covers only the played count and stops before the slash: "12/20" is bolded
        // from index 0 to 2.
        progressSubtitleSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(viewModel.getTotalMatchesPlayed()).length(), 0);
        progressSubtitleView.setText(progressSubtitleSpannable);
    }

    private void setTitle(@NonNull MatchesPlayedViewModel viewModel) {
        titleView.setText(viewModel.getTitle());
    }

    /**
     * Clears the title and subtitle texts and sets the bar to 0, leaving all three views empty.
     */
    public void reset() {
        titleView.setText(null);
        progressSubtitleView.setText(null);
        progressBarView.setProgress(0);
    }

    /**
     * Needs a bound view, because it writes to all three bound fields.
     */
    public void setData(@NonNull MatchesPlayedViewModel viewModel) {
        setTitle(viewModel);
        setProgress(viewModel);
    }
}
