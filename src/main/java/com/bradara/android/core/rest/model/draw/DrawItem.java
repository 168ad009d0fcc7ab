package com.bradara.android.core.rest.model.draw;

import androidx.annotation.Nullable;

import org.parceler.Parcel;

/**
 * An entry of a draw (a pot, a team): its title and whether it has been drawn already.
 */
@Parcel
public class DrawItem {

    @Nullable
    String title;
    boolean isDrawn;

    public DrawItem() {
    }

    public DrawItem(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean isDrawn() {
        return isDrawn;
    }

    public void setIsDrawn(boolean isDrawn) {
        this.isDrawn = isDrawn;
    }
}
