/*
 * Forwards a click to one of two static handlers, passing the stored HowToScoreDialogFragment and
 * the clicked view: the addBottomNotes bottom-note adapter handler or the fragment's onCloseClick
 * handler.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore;

import android.view.View;

// actionId selects which of the fragment's click handlers runs.
public final class HowToScoreClickListener implements View.OnClickListener {
  public final int actionId;

  public final HowToScoreDialogFragment fragment;

  public HowToScoreClickListener(HowToScoreDialogFragment howToScoreDialogFragment, int i) {
    this.actionId = i;
    this.fragment = howToScoreDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0:
        HowToScoreDialogFragment$addBottomNotes$bottomNoteAdapter$2.addBottomNotes$lambda$2$lambda$1$lambda$0(this.fragment, view);
        break;
      // Any actionId other than 0 runs the close handler, including negative values and values
      // above 1.
      default:
        HowToScoreDialogFragment.onCloseClick$lambda$3(this.fragment, view);
        break;
    }
  }
}
