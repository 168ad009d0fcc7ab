package com.bradara.android.core.ui.view.match;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bradara.android.core.helper.MatchWrapper;

/**
 * Interface which helps to include custom theming to the match view depending on the team or match.
 */
public interface MatchViewTheme {
    /**
     * Both image methods have no default, so every theme must supply them.
     */
    @DrawableRes
    int getBackgroundImage();

    @DrawableRes
    int getTitleImage();

    /**
     * 0 is not a resource id. It means no border drawable.
     */
    @DrawableRes
    default int getCardBorderDrawable() {
        return 0;
    }

    /**
     * null means no custom title text.
     */
    @Nullable
    default String getTitleText(Context context, MatchWrapper matchWrapper) {
        return null;
    }

}
