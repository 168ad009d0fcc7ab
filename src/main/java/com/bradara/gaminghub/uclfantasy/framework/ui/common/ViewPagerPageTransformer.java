/*
 * Lets a ViewPager2 apply a page transformation between two integer bounds. Each transformPage
 * call is forwarded, with the stored bounds, the pager, the page and its position, to
 * ExtsKt.applyPageTransformation.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.common;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageTransformer implements ViewPager2.PageTransformer {
    /**
     * Both bounds are fixed at construction and passed unchanged on every call.
     */
    public final int startValue;
    public final int endValue;
    public final ViewPager2 viewPager;

    public ViewPagerPageTransformer(
            ViewPager2 viewPager,
            int startValue,
            int endValue
    ) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.viewPager = viewPager;
    }

    @Override
    public final void transformPage(View page, float position) {
        ExtsKt.applyPageTransformation(startValue, endValue, viewPager, page, position);
    }
}
