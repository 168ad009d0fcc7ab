/*
 * Wraps a list scroll as a Runnable. It stores a RecyclerView, an offset and a
 * MatchesDefaultScrollHelper. When run, it passes all three to one of two static scroll methods on
 * that helper class, chosen by kind.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchesScrollRunnable implements Runnable
{
    public final int kind;
    public final MatchesDefaultScrollHelper helper;
    public final int offset;
    public final RecyclerView recyclerView;
    
    public MatchesScrollRunnable(final RecyclerView recyclerView, final int offset, final MatchesDefaultScrollHelper helper, final int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.offset = offset;
        this.helper = helper;
    }
    
    /**
     * The helper is passed as an argument to a static method rather than used as the receiver; all
     * fields are final, so each run repeats the same scroll.
     */
    @Override
    public final void run() {
        // kind 0 scrolls the full-screen list, any other kind the popup list
        switch (kind) {
            default: {
                MatchesDefaultScrollHelper.scrollListToOffsetPopup(recyclerView, offset, helper);
                break;
            }
            case 0: {
                MatchesDefaultScrollHelper.scrollListToOffsetFullScreen(recyclerView, offset, helper);
                break;
            }
        }
    }
}
