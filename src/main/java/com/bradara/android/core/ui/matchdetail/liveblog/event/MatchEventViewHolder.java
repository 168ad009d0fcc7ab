package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.View;

import androidx.annotation.NonNull;

import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;

/**
 * Row of the match live blog that shows one event post; the adapter delegates bind a post through
 * display.
 */
public abstract class MatchEventViewHolder extends BaseViewHolder {

    public MatchEventViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void display(@NonNull PostWrapper post);
}
