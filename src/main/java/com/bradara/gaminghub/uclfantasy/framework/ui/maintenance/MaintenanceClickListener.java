/*
 * Passes a click on the maintenance screen to one of two static handlers, given the stored
 * MaintenanceFragment and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance;

import android.view.View;

// actionId selects which of the fragment's click handlers runs.
public final class MaintenanceClickListener implements View.OnClickListener {
  public final int actionId;

  public final MaintenanceFragment fragment;

  public MaintenanceClickListener(MaintenanceFragment maintenanceFragment, int i) {
    this.actionId = i;
    this.fragment = maintenanceFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0:
        MaintenanceFragment$bindUiState$1$1$1$1.invoke$lambda$3(this.fragment, view);
        break;
      // Every actionId other than 0 reaches the setUpClick handler.
      default:
        MaintenanceFragment.setUpClick$lambda$7(this.fragment, view);
        break;
    }
  }
}
