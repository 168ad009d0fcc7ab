/*
 * Draws a full background ring with up to two progress arcs on top, each set as a percentage from
 * 0 to 100 and starting at the top of the circle. init reads the colors and direction from XML
 * attributes and fixes the ring thicknesses. onMeasure fits the ring's rectangle inside the view.
 * onDraw paints the background circle, then the first arc, then the second arc over it. Setters
 * change the sweeps, colors or direction and call invalidate to trigger a redraw.
 */
package com.bradara.android.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.bradara.android.core.R;

public class ModernPercentCircleView extends View {

    /**
     * A full circle in degrees. START_ANGLE 270 is the top, since Canvas angles start at three
     * o'clock and grow clockwise.
     */
    private static final float MAX_SWEEP = 360F;
    private static final float START_ANGLE = 270F;

    private static final int DEFAULT_BACKGROUND_COLOR = Color.GRAY;
    private static final int DEFAULT_PROGRESS_COLOR = Color.BLUE;
    private static final int DEFAULT_SECOND_PROGRESS_COLOR = Color.GREEN;

    private static final float DEFAULT_RING_WIDTH = 30;

    public enum Orientation { CLOCK_WISE, COUNTER_CLOCK_WISE }

    /**
     * Bounds shared by every drawArc call; recomputed on each onMeasure.
     */
    private final RectF circleRect = new RectF();

    private float backgroundWidth;
    private float progressWidth;
    private float secondProgressWidth;

    private Paint backgroundPaint;
    private Orientation orientation = Orientation.CLOCK_WISE;
    private Paint progressPaint;
    private Paint secondProgressPaint;

    /**
     * Sweeps in degrees, from 0 to 360; a value of 0 draws no arc.
     */
    private float progressSweep = 0;
    private float secondProgressSweep = 0;

    public ModernPercentCircleView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ModernPercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ModernPercentCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.ModernPercentCircleView,
                        defStyle, 0);

        final int mBackgroundColor = a.getColor(
                R.styleable.ModernPercentCircleView_backgroundRingColor,
                DEFAULT_BACKGROUND_COLOR);
        final int mProgressColor = a.getColor(
                R.styleable.ModernPercentCircleView_progressRingColor,
                DEFAULT_PROGRESS_COLOR);
        final int mSecondProgressColor = a.getColor(
                R.styleable.ModernPercentCircleView_secondProgressRingColor,
                DEFAULT_SECOND_PROGRESS_COLOR);

        // Widths are fixed whatever the attributes say; the largest also decides how far the ring
        // is inset in onMeasure.
        backgroundWidth = 5F;
        progressWidth = 20F;
        secondProgressWidth = 30F;

        // 0 maps to clockwise and 1 to counter-clockwise; any other value keeps the clockwise
        // default.
        int mOrientation = a.getInt(R.styleable.ModernPercentCircleView_orientation, 0);
        if (mOrientation == 0) {
            orientation = Orientation.CLOCK_WISE;
        } else if (mOrientation == 1) {
            orientation = Orientation.COUNTER_CLOCK_WISE;
        }

        // The TypedArray must not be read after recycle, so all attribute reads come before it.
        a.recycle();

        // Set up the ring paints
        backgroundPaint = new Paint();
        backgroundPaint.setColor(mBackgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth);

        progressPaint = new Paint();
        progressPaint.setColor(mProgressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        // Round caps extend each arc end by half the stroke width beyond the sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        secondProgressPaint = new Paint();
        secondProgressPaint.setColor(mSecondProgressColor);
        secondProgressPaint.setAntiAlias(true);
        secondProgressPaint.setStyle(Paint.Style.STROKE);
        secondProgressPaint.setStrokeWidth(secondProgressWidth);
        secondProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Draw the background ring
        canvas.drawArc(circleRect, START_ANGLE, MAX_SWEEP, false, backgroundPaint);

        if (progressSweep > 0) {
            if (orientation.equals(Orientation.CLOCK_WISE)) {
                canvas.drawArc(circleRect, START_ANGLE, progressSweep, false, progressPaint);
            } else {
                // A negative sweep makes drawArc run counter-clockwise from the top.
                canvas.drawArc(circleRect, START_ANGLE, -progressSweep, false, progressPaint);
            }
        }

        // Drawn after the first arc, so where the two overlap the second one shows.
        if(secondProgressSweep > 0) {
            if (orientation.equals(Orientation.CLOCK_WISE)) {
                canvas.drawArc(circleRect, START_ANGLE, secondProgressSweep, false, secondProgressPaint);
            } else {
                canvas.drawArc(circleRect, START_ANGLE, - secondProgressSweep, false, secondProgressPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int minw = getSuggestedMinimumHeight();
        final int h = View.getDefaultSize(minw, heightMeasureSpec);
        final int minWs = getSuggestedMinimumWidth();
        final int wS = View.getDefaultSize(minWs, widthMeasureSpec);

        // For example, a 200x300 view with 10px left padding gives diameter 190, radius 95 and
        // centre (100,150), so the rect is (5,55,195,245). Insetting by 15, half the widest stroke
        // of 30, gives (20,70,180,230), which keeps the strokes inside the view.
        float diameter = Math.min(wS, h) - getPaddingLeft();
        final float radius = diameter / 2;
        final float cx = wS / 2f;
        final float cy = h / 2f;
        final float top = cy - radius;
        final float left = cx - radius;
        circleRect.set(left, top, left + diameter, top + diameter);

        float maxProgressValue = Math.max(Math.max(backgroundWidth, progressWidth), secondProgressWidth) / 2;
        circleRect.inset(maxProgressValue, maxProgressValue);

        // Records the measured size using the same default-size rule that produced wS and h above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(@ColorInt int pColor) {
        if (backgroundPaint != null) {
            backgroundPaint.setColor(pColor);
            invalidate();
        }
    }

    public void setProgressRingColor(@ColorInt int pColor) {
        if (progressPaint != null) {
            progressPaint.setColor(pColor);
            invalidate();
        }
    }

    /**
     * Values outside 0 to 100 are ignored and keep the previous sweep. For example, 25 gives 360 *
     * 0.25 = 90 degrees, a quarter ring from the top.
     */
    public void setProgress(int value) {

        if (value < 0 || value > 100) {
            return;
        }

        progressSweep = 360 * ((float) value / 100);
        invalidate();
    }

    /**
     * Same mapping as setProgress, applied to the thicker second arc, which is drawn over the
     * first.
     */
    public void setSecondProgress(int value) {

        if (value < 0 || value > 100) {
            return;
        }

        secondProgressSweep = 360 * ((float) value / 100);
        invalidate();
    }

    public void setOrientation(Orientation pOrientation) {
        // Redraws only when the direction actually changes.
        if (this.orientation != pOrientation) {
            this.orientation = pOrientation;
            invalidate();
        }
    }
}
