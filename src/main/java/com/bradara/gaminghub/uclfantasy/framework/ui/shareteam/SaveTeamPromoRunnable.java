package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

/** Runs one of the deferred actions of the save team promo dialog, selected by the action index. */
public final class SaveTeamPromoRunnable implements Runnable {
    public final int action;
    public final SaveTeamPromoBottomDialog dialog;

    public SaveTeamPromoRunnable(SaveTeamPromoBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Only 0 selects the first action; every other value, not just 1, runs the second.
        switch (action) {
            case 0:
                SaveTeamPromoBottomDialog.I(dialog);
                break;
            default:
                SaveTeamPromoBottomDialog.G(dialog);
                break;
        }
    }
}
