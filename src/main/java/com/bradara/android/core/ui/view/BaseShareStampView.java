/*
 * Captures another view as a bitmap and returns it inside a white vertical layout that also holds
 * a stamp image and text, for sharing. getWrappedBitmap drives the sequence: the subclass inflates
 * its layout, ButterKnife binds the stamp views, and layout params are applied. inlineView is then
 * drawn into a bitmap shown in the stamp ImageView, and this layout measures and lays itself out
 * before being turned into a bitmap. Views passed to exclude shorten the captured height, and
 * inlineView must already be measured, because its measured size sets the bitmap size.
 */
package com.bradara.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.helper.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseShareStampView extends LinearLayout {
    @BindView(R.id.stamp_container)
    public ImageView container;
    @BindView(R.id.stamp_available_on)
    public TextView stampText;

    private final View inlineView;

    /**
     * Only the heights of these views matter: their measured height plus vertical margins is
     * trimmed from the bottom of the capture.
     */
    private final List<View> excludeViews = new ArrayList<>();

    public BaseShareStampView(Context context, View inlineView) {
        super(context);
        this.inlineView = inlineView;
    }

    /**
     * Call before getWrappedBitmap. Duplicates are kept, so a view passed twice is subtracted
     * twice.
     */
    public BaseShareStampView exclude(View... views) {
        Collections.addAll(excludeViews, views);
        return this;
    }

    /**
     * Order matters: bind needs the inflated layout, and addContent needs the bound container.
     * Measuring with UNSPECIFIED lets the layout take its natural size, and layout then places it
     * at 0,0 so it can be drawn without being attached to a window.
     */
    private void initLayout() {
        inflateLayout();
        ButterKnife.bind(this);
        setLayoutParams();
        addContent();

        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    private void setLayoutParams() {
        this.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(Color.WHITE);
        this.setOrientation(LinearLayout.VERTICAL);

    }

    public void addContent() {
        // For example, an inlineView 1000px high with one excluded view 200px high and 10px top
        // and bottom margins gives 1000 - 200 - 10 - 10 = 780.
        int height = inlineView.getMeasuredHeight();

        for (View view : excludeViews) {
            height -= view.getMeasuredHeight();
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                height = height - params.bottomMargin - params.topMargin;
            }
        }

        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
        // less, for example when inlineView is unmeasured or the excluded views exceed its height.
        Bitmap bitmap = Bitmap.createBitmap(
                inlineView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints from the top edge, so the shorter bitmap drops the bottom part of
        // inlineView.
        inlineView.draw(canvas);

        container.setImageBitmap(bitmap);
    }

    /**
     * Subclasses inflate their content into this view here; the layout must contain
     * stamp_container and stamp_available_on for binding to succeed.
     */
    public abstract void inflateLayout();

    /**
     * Returns null when there is no inlineView. Otherwise each call runs the whole initLayout
     * sequence again.
     */
    public Bitmap getWrappedBitmap() {
        if (null != inlineView) {
            initLayout();
            return UiHelper.getBitmapFromView(this);
        }

        return null;
    }
}
