/*
 * Moves and resizes a date-or-status label inside a linear layout as the app bar in the same
 * coordinator layout scrolls. On each app bar change it computes the scrolled fraction. It then
 * interpolates three values from it: the child's y from a start margin to zero, the label's text
 * size from its starting size to a fixed end size, and its x from screen-centred to a fixed left
 * margin. The starting size, text width and centre are measured lazily from the label and measured
 * again whenever its text changes.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.android.core.R;
import com.bradara.android.core.helper.UiHelper;

/**
 * Manages the behaviors of the date or status of the toolbar upon scroll.
 */
public class DrawDateOrStatusViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    // PROPERTIES FROM THE TEXT VIEW AND THE RESOURCES
    private float startTextSize;
    private final float endTextSize;

    /**
     * Includes the toolbar height, so when the app bar is fully expanded the child sits below the
     * toolbar by the configured margin.
     */
    private final float startMarginTop;

    private final float endX;

    // PROPERTIES CALCULATED PROGRAMMATICALLY TO MEASURE POSITIONS
    private float startX = -1;
    /**
     * Pixel width of the label text at the starting size; it stays 0 until the first measurement.
     */
    private float textWidth = 0;

    @Nullable
    private CharSequence displayedText = null;

    /**
     * Full size of the spacer text, reached only when the app bar is fully collapsed; it scales
     * linearly from 0.
     */
    private final float spaceTextSize;

    public DrawDateOrStatusViewBehavior(Context context, AttributeSet attrs) {
        super();

        spaceTextSize = context.getResources().getDimension(R.dimen.draw_toolbar_title_text_size);

        endTextSize = context.getResources().getDimension(R.dimen.draw_status_end_text_size);
        endX = context.getResources().getDimension(R.dimen.draw_status_end_margin_left);
        startMarginTop = context.getResources().getDimension(R.dimen.draw_status_start_margin_top) + UiHelper.getToolbarHeight(context);
    }

    private int getTextWidth(@Nullable TextView textView) {
        if (textView == null || textView.getContext() == null) {
            return 0;
        }
        String text = textView.getText().toString();
        Paint paint = new Paint();
        paint.setTypeface(textView.getTypeface());
        // Measures at the stored starting size, not the view's current one, so the width matches
        // the centred, expanded label even while the label is shrunk.
        paint.setTextSize(startTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private void initPropertiesWhenRequired(@Nullable TextView textView) {
        if (textView == null || textView.getContext() == null) {
            return;
        }

        // A startX of -1 marks the positions as unmeasured; nothing is measured while the label
        // text is empty.
        if (startX == -1 && !TextUtils.isEmpty(textView.getText())) {

            // The starting size is captured only once, because later the view's size may already
            // be scaled down by the scroll.
            if (startTextSize == 0) {
                startTextSize = textView.getTextSize();
            }

            textWidth = getTextWidth(textView);
            // Centres on the display width, not on the child: on a 1080 px wide screen startX is
            // 540.
            startX = textView.getContext().getResources().getDisplayMetrics().widthPixels / 2f;
        }
    }

    public void forceReCalculation() {
        startX = -1;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        TextView dateOrStatusTextView = child.findViewById(R.id.draw_date_or_status);
        // recalculate the positions whenever the displayed text changes
        if (dateOrStatusTextView != null && !dateOrStatusTextView.getText().equals(displayedText)) {
            displayedText = dateOrStatusTextView.getText();
            forceReCalculation();
        }
        initPropertiesWhenRequired(dateOrStatusTextView);
        AppBarLayout appBarLayout = (AppBarLayout) dependency;

        final int range = appBarLayout.getTotalScrollRange();
        // 0 when expanded and 1 when fully collapsed; for example, a range of 200 with the app bar
        // at y -50 gives 0.25.
        final float ratio = Math.abs(appBarLayout.getY()) / (float) range;

        // With startMarginTop 120 and ratio 0.25, the child moves to y 90.
        float newY = startMarginTop * (1 - ratio);
        child.setY(newY);

        if (dateOrStatusTextView != null) {
            // INFLUENCING TEXT SIZE
            if (startTextSize != 0) {
                // With start 48 px, end 24 px and ratio 0.5, the label is set to 36 px.
                float newTextSize = startTextSize - (startTextSize - endTextSize) * ratio;
                dateOrStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
            }

            // INFLUENCING X POSITION
            if (startX != -1) {
                // With startX 540, textWidth 200, endX 32 and ratio 0.5: centeredX is 440, and
                // newX is 440 − 408 × 0.5 = 236.
                float centeredX = (startX - textWidth / 2);
                float newX = centeredX - ((centeredX - endX) * ratio);
                dateOrStatusTextView.setX(newX);
                dateOrStatusTextView.requestLayout();
            }
        }

        TextView expandedTitleSpace = child.findViewById(R.id.expanded_title_space);
        if (expandedTitleSpace != null) {
            expandedTitleSpace.setTextSize(TypedValue.COMPLEX_UNIT_PX, spaceTextSize * ratio);
        }
        // Returning true tells the coordinator layout that the child's position or size changed.
        return true;
    }
}
