/*
 * Renders a match phase event row: a timer icon and label for the phase change, an optional
 * added-time value, and optional commentary text and image. display resets every view, then fills
 * the image, the text and finally the phase icon. Each helper either shows its part or hides it,
 * so a reused row keeps nothing from its previous post. Recycling cancels any pending image load
 * before handing back to the base holder.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.component.data.EventTypeModel;
import com.bradara.android.core.component.ui.extensions.StringExtensionKt;
import com.bradara.android.core.rest.liveblog.model.MatchEventPost;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;

public class MatchPhaseEventViewHolder extends BaseViewHolder {

    @BindView(R2.id.phase_image_view)
    public ImageView phaseImageView;
    @BindView(R2.id.phase_text_view)
    public TextView phaseTextView;
    @BindView(R2.id.phase_additional_time_view)
    public TextView phaseAdditionalTimeView;
    @BindView(R2.id.commentary_photo_view)
    public AutoResizingImageView autoResizingImageView;
    @BindView(R2.id.commentary_text_view)
    public TextView commentaryView;

    private MatchPhaseEventViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @NonNull
    public static MatchPhaseEventViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_phase_event, parent, false);
        return new MatchPhaseEventViewHolder(view);
    }

    /**
     * Both branches set visibility, so this helper is correct on its own even without the reset
     * that display runs first.
     */
    private void displayCommentaryImage(@Nullable String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            autoResizingImageView.setVisibility(View.VISIBLE);
            autoResizingImageView.loadUrl(imageUrl);
        } else {
            autoResizingImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The commentary HTML is compacted into a Spanned. Null or empty text hides the view instead.
     */
    private void displayommentaryText(@Nullable String commentary) {
        if (!TextUtils.isEmpty(commentary)) {
            Spanned commentaryText = StringExtensionKt.compactLegacyStyleHtml(commentary, getContext());
            commentaryView.setText(commentaryText);
            commentaryView.setVisibility(View.VISIBLE);
        } else {
            commentaryView.setVisibility(View.GONE);
        }
    }

    /**
     * The added-time view is hidden here and shown again only by the EXT_TIME branch. Otherwise a
     * value from an earlier post could remain on screen.
     */
    private void resetViews() {
        commentaryView.setText(null);
        commentaryView.setVisibility(View.GONE);
        phaseTextView.setText(null);
        phaseImageView.setImageDrawable(null);
        phaseAdditionalTimeView.setVisibility(View.GONE);
        autoResizingImageView.setVisibility(View.GONE);
        autoResizingImageView.setImageDrawable(null);
    }

    /**
     * Nothing is drawn unless type, phase and text are all non-null. In that case the label and
     * icon stay empty from the reset.
     */
    private void showTimerIcon(@Nullable EventTypeModel eventType, @Nullable MatchEventPost.Phase eventPhase,
                               @Nullable String eventText, String additionalTime) {
        if (eventType != null && eventPhase != null && eventText != null) {
            // -1 marks that no icon was chosen. For example, CHANGE_PHASE with a phase other than
            // PENALTY leaves it at -1, and the image stays cleared.
            int drawableId = -1;
            phaseTextView.setText(eventText);
            switch (eventType) {
                case START_PHASE: {
                    drawableId = R.drawable.ic_timer_begin;
                }
                break;
                case END_PHASE: {
                    // A phase end draws the final-whistle icon for the second half, the second
                    // half of extra time and penalties. Any other phase, such as the first half,
                    // gets the half-time icon.
                    switch (eventPhase) {
                        case SECOND_HALF:
                        case EXTRA_TIME_SECOND_HALF:
                        case PENALTY:
                            drawableId = R.drawable.ic_timer_end;
                            break;
                        default:
                            drawableId = R.drawable.ic_timer_half;
                            break;
                    }
                }
                break;
                case EXT_TIME: {
                    drawableId = R.drawable.ic_addional_time;
                    // Only this branch shows the added-time value, and only when the string is
                    // non-empty.
                    if (!TextUtils.isEmpty(additionalTime)) {
                        phaseAdditionalTimeView.setText(additionalTime);
                        phaseAdditionalTimeView.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case EXTRA_TIME: {
                    drawableId = R.drawable.ic_extra_time;
                }
                break;
                case CHANGE_PHASE: {
                    // Only a change into the penalty phase has an icon. Any other phase change
                    // keeps drawableId at -1.
                    if (MatchEventPost.Phase.PENALTY.equals(eventPhase)) {
                        drawableId = R.drawable.ic_penalty_shootout;
                    }
                }
                break;
            }
            // The guard skips setImageResource when no branch chose an icon, which includes event
            // types not listed in the switch.
            if (drawableId != -1) {
                phaseImageView.setImageResource(drawableId);
            }
        }
    }

    /**
     * The order of steps matters only for the reset, which has to run before the helpers make any
     * view visible.
     */
    public void display(@NonNull PostWrapper post) {
        resetViews();
        displayCommentaryImage(post.getImageUrl(getContext()));
        displayommentaryText(post.getText());
        showTimerIcon(post.getEventType(), post.getEventPhase(), post.getEventText(), post.getAdditionalTime());
    }

    @Override
    public void onViewRecycled() {
        // Cancelling stops a pending image load from landing in this row after it has been reused
        // for another post.
        autoResizingImageView.cancelRequest();
        autoResizingImageView.setImageDrawable(null);
        autoResizingImageView.setVisibility(View.GONE);
        super.onViewRecycled();
    }


}
