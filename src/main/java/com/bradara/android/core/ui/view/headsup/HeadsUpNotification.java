/*
 * Builds and shows one heads-up card as a window overlay above the activity. with() inflates and
 * binds the layout, and the fluent setters then store optional content; setTitle is the exception
 * and writes straight into its view. show() hands the view to the shared
 * HeadsUpNotificationManager, fills the images, minute and extra text, and then schedules a
 * fade-out after five seconds. Touching the card cancels that timer: dragging it up past a
 * threshold slides it off screen, releasing it elsewhere snaps it back, and a tap fades it out,
 * runs the click command and opens the target fragment. Both the fade-out and the slide-off end by
 * asking the manager to remove the view.
 */
package com.bradara.android.core.ui.view.headsup;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bradara.android.core.R;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.helper.Competition;
import com.bradara.android.core.helper.TeamLogoLoader;
import com.bradara.android.core.picasso.PicassoProvider;
import com.bradara.android.core.ui.base.BaseActivity;

public class HeadsUpNotification {

    /**
     * Duration in milliseconds of the snap-back after a drag that did not dismiss the card.
     */
    private static final int ANIMATE_HEADUP_BACK_TO_STARTING_POS_TIME = 100;
    /**
     * Delay in milliseconds between show() and the automatic fade-out.
     */
    private static final int AUTO_HIDE_HEADUP_TIME = 5000;
    /**
     * Duration in milliseconds used for both the fade-out and the slide-off animation.
     */
    private static final int FADE_OUT_HEADUP_TIME = 500;

    /**
     * Shared by the fade-out and the slide-off animations. It removes the overlay only while this
     * view is still attached. If the manager has already replaced it with another notification,
     * its parent is null, so the newer view is left alone.
     */
    private final Animator.AnimatorListener animatorEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (headsUpNotificationView.getParent() != null) {
                headsUpNotificationView.setVisibility(View.GONE);
                headsUpNotificationManager.removeCurrentView(activity);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * These fields are assigned from the inflated layout in the constructor. They are public so
     * the binding class can set them.
     */
    @BindView(R.id.notification_card_view) public CardView notificationCardView;
    @BindView(R.id.notification_additional_text) public TextView additionalTextView;
    @BindView(R.id.notification_title) public TextView notificationTitleView;
    @BindView(R.id.notification_minute) public TextView notificationMinuteView;
    @BindView(R.id.single_notification_image) public ImageView singleNotificationImageView;
    @BindView(R.id.primary_notification_image) public ImageView primaryImageView;
    @BindView(R.id.secondary_notification_image) public ImageView secondaryImageView;

    @NonNull private final HeadsUpNotificationManager headsUpNotificationManager;
    @NonNull private final BaseActivity activity;
    /**
     * Inflated with no parent so it can be passed directly to the WindowManager as a window root.
     */
    private final View headsUpNotificationView;

    private String competitionId;
    @Nullable private String additionalText;
    @Nullable private String minute;
    @Nullable private String primaryImageUrl;
    @Nullable private String secondaryImageUrl;
    @Nullable private String tracking;
    @Nullable private TeamDataModel primaryTeam;
    @Nullable private TeamDataModel secondaryTeam;
    @Nullable private OnClickCommand onClickCommand;
    @Nullable private Fragment target;
    @Nullable private Competition competition;

    /**
     * startY is the card's Y at show(), which is its rest position. deltaY is the card's Y minus
     * the finger's raw Y at ACTION_DOWN, so dragging moves the card with the finger instead of
     * jumping its top to the finger.
     */
    private float startY;
    private float deltaY;
    /**
     * Set once the slide-off starts, after which further touches are ignored.
     */
    private boolean animating = false;

    /**
     * Created by startAutoHide, so before show() it is null and cancelAutoHide does nothing.
     */
    @Nullable
    private Handler handler;

    private final Runnable autoHideRunnable =  this::removeHeadsUpNotificationAnimated;

    /**
     * Inflating and binding happen here, so setTitle can reach its view before show() is called.
     */
    private HeadsUpNotification(@NonNull final BaseActivity activity) {
        this.activity = activity;
        headsUpNotificationManager = HeadsUpNotificationManager.getInstance();
        headsUpNotificationView = LayoutInflater.from(activity).inflate(R.layout.heads_up_notification, null);
        ButterKnife.bind(this, headsUpNotificationView);
    }

    private void cancelAutoHide() {
        if (handler != null) {
            handler.removeCallbacks(autoHideRunnable);
        }
    }

    private void removeHeadsUpNotificationAnimated() {
        headsUpNotificationView
                .animate()
                .alpha(0.0f)
                .setListener(animatorEndListener)
                .setDuration(FADE_OUT_HEADUP_TIME)
                .start();
    }

    /**
     * new Handler() uses the calling thread's looper, so show() has to run on a thread with a
     * looper, in practice the main thread.
     */
    private void startAutoHide() {
        handler = new Handler();
        handler.postDelayed(autoHideRunnable, AUTO_HIDE_HEADUP_TIME);
    }

    /**
     * Static constructor - start building the notification.
     *
     * @param activity the {@link BaseActivity} under which the notification will be shown.
     */
    public static HeadsUpNotification with(@NonNull final BaseActivity activity) {
        return new HeadsUpNotification(activity);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.notification_card_view)
    public void onNotificationCardViewClicked() {
        // A tap counts only if the card is no more than 10 px above its rest position. With startY
        // 0, a card left at -30 after a drag does not dismiss. The tap check is needed because
        // onTouch returns false on ACTION_UP, so the click still fires after a drag.
        if (notificationCardView.getY() >= startY - 10) {
            removeHeadsUpNotificationAnimated();

            // The command runs after the fade has started and before the target fragment is added.
            if (onClickCommand != null) {
                onClickCommand.execute();
            }

            if (target != null) {
                activity.addContentFragment(target);
            }
        }
    }



    /**
     * Helper method - cancel the auto-hide if the user actually interacts with the view. Handle a possible swipe gesture as a way to close the notification.
     */
    @SuppressWarnings("unused")
    @SuppressLint("ClickableViewAccessibility") // workaround as we actually need to override the default behaviour when the user touches the view
    @OnTouch(R.id.notification_card_view)
    public boolean onTouch(MotionEvent event) {
        // Any touch cancels the timer, so once touched the card stays until it is tapped or swiped
        // away.
        cancelAutoHide();

        if (animating) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false leaves the event unconsumed so the card's click handling still
                // receives the gesture.
                deltaY = notificationCardView.getY() - event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // newValue is where the card's top would be under the finger. With a rest position
                // of 0 and a press at raw Y 300, deltaY is -300, and moving to raw Y 250 gives
                // -50.
                float newValue = event.getRawY() + deltaY;

                // Only positions at or above the rest position are handled here.
                if (newValue <= startY) {
                        // The offset dimension is read in pixels. Once the card would go above it,
                        // the drag stops following the finger and the card slides off.
                        if (newValue < activity.getApplicationContext().getResources().getDimension(R.dimen.animation_fade_out_offset)) {
                            animating = true;
                            // Moves the card up by its full measured height so it leaves the top
                            // edge. The end listener then removes the window.
                            notificationCardView
                                    .animate()
                                    .y(-notificationCardView.getMeasuredHeight())
                                    .setDuration(FADE_OUT_HEADUP_TIME)
                                    .setListener(animatorEndListener)
                                    .start();
                        } else {
                            notificationCardView.setY(event.getRawY() + deltaY);
                        }
                    // Consuming the move keeps the card under the finger's control for this
                    // gesture.
                    return true;
                }
                // dragged below the starting position: falls through and snaps back
            case MotionEvent.ACTION_UP:
                // Animates back to y 0 over 100 ms whenever the card is not exactly at startY.
                if (notificationCardView.getY() != startY) {
                    notificationCardView
                            .animate()
                            .y(0)
                            .setDuration(ANIMATE_HEADUP_BACK_TO_STARTING_POS_TIME)
                            .start();
                }
                // Not consumed, so the click listener still sees the release and applies its own
                // position check.
                return false;
            default:
                return false;
        }
    }

    /**
     * This and the setters below, except setTitle, only store values and return this for chaining.
     * The values take effect when show() reads them.
     */
    public HeadsUpNotification setAdditionalText(@Nullable String additionalText) {
        this.additionalText = additionalText;
        return this;
    }

    public HeadsUpNotification setCompetition(@Nullable Competition competition) {
        this.competition = competition;
        return this;
    }

    public HeadsUpNotification setCompetitionId(@Nullable String competitionId) {
        this.competitionId = competitionId;
        return this;
    }

    public HeadsUpNotification setMinute(@Nullable String minute) {
        this.minute = minute;
        return this;
    }

    public HeadsUpNotification setOnClickCommand(@Nullable OnClickCommand onClickCommand) {
        this.onClickCommand = onClickCommand;
        return this;
    }

    public HeadsUpNotification setPrimaryImageUrl(@Nullable String primaryImageUrl) {
        this.primaryImageUrl = primaryImageUrl;
        return this;
    }

    public HeadsUpNotification setPrimaryTeam(@Nullable TeamDataModel primaryTeam) {
        this.primaryTeam = primaryTeam;
        return this;
    }

    public HeadsUpNotification setSecondaryImageUrl(@Nullable String secondaryImageUrl) {
        this.secondaryImageUrl = secondaryImageUrl;
        return this;
    }

    public HeadsUpNotification setSecondaryTeam(@Nullable TeamDataModel secondaryTeam) {
        this.secondaryTeam = secondaryTeam;
        return this;
    }

    public HeadsUpNotification setTarget(@Nullable Fragment target) {
        this.target = target;
        return this;
    }

    /**
     * Written to the view immediately; a null title leaves the view empty.
     */
    public HeadsUpNotification setTitle(@Nullable String title) {
        notificationTitleView.setText(title);
        return this;
    }

    public HeadsUpNotification setTracking(@Nullable String tracking) {
        this.tracking = tracking;
        return this;
    }

    public void show() {
        // Without overlay permission nothing is shown and no timer is scheduled.
        if (!HeadsUpNotificationManager.canDrawOverlays(activity.getApplicationContext())) {
            return;
        }

        // The manager may decline to add the view, for example when the activity is not resumed.
        // The rest still runs, and the later fade-out finds no parent and removes nothing.
        headsUpNotificationManager.displayView(headsUpNotificationView, activity);

        startY = notificationCardView.getY();

        // Image URLs take priority over team models. Two sources fill the primary and secondary
        // pair and hide the single image; one source fills only the single image.
        if (!TextUtils.isEmpty(primaryImageUrl)) {
            if (!TextUtils.isEmpty(secondaryImageUrl)) {
                singleNotificationImageView.setVisibility(View.GONE);
                primaryImageView.setVisibility(View.VISIBLE);
                secondaryImageView.setVisibility(View.VISIBLE);
                PicassoProvider
                        .with(activity.getApplicationContext())
                        .load(primaryImageUrl)
                        .placeholder(R.drawable.placeholder_club)
                        .fit()
                        .centerInside()
                        .into(primaryImageView);
                PicassoProvider
                        .with(activity.getApplicationContext())
                        .load(secondaryImageUrl)
                        .placeholder(R.drawable.placeholder_club)
                        .fit()
                        .centerInside()
                        .into(secondaryImageView);
            } else {
                PicassoProvider
                        .with(activity.getApplicationContext())
                        .load(primaryImageUrl)
                        .placeholder(R.drawable.placeholder_club)
                        .fit()
                        .centerInside()
                        .into(singleNotificationImageView);
            }
        } else if (primaryTeam != null) {
            if (secondaryTeam != null) {
                singleNotificationImageView.setVisibility(View.GONE);
                primaryImageView.setVisibility(View.VISIBLE);
                secondaryImageView.setVisibility(View.VISIBLE);
                // Both logos are requested with the primary team's competition id.
                TeamLogoLoader
                        .load(primaryTeam, primaryTeam.getCompetitionId())
                        .withSize(TeamLogoLoader.Size.MEDIUM)
                        .placeholder(R.drawable.placeholder_club)
                        .into(primaryImageView);
                TeamLogoLoader
                        .load(secondaryTeam, primaryTeam.getCompetitionId())
                        .withSize(TeamLogoLoader.Size.MEDIUM)
                        .placeholder(R.drawable.placeholder_club)
                        .into(secondaryImageView);
            } else {
                TeamLogoLoader
                        .load(primaryTeam, primaryTeam.getCompetitionId())
                        .withSize(TeamLogoLoader.Size.MEDIUM)
                        .placeholder(R.drawable.placeholder_club)
                        .into(singleNotificationImageView);
            }
        }

        // The minute row is shown only for a non-null, non-empty value and is hidden otherwise.
        if (!TextUtils.isEmpty(minute)) {
            notificationMinuteView.setText(minute);
            notificationMinuteView.setVisibility(View.VISIBLE);
        } else {
            notificationMinuteView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(additionalText)) {
            additionalTextView.setText(additionalText);
            additionalTextView.setVisibility(View.VISIBLE);
        } else {
            additionalTextView.setVisibility(View.GONE);
        }

        // Scheduled last, so the five seconds count from when the content has been set.
        startAutoHide();
    }

    /**
     * Runs when the card is tapped.
     */
    @FunctionalInterface
    public interface OnClickCommand {
        void execute();
    }
}
