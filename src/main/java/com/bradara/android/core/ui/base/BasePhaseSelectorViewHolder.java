/*
 * Base list row that drives a phase Spinner. A subclass passes its row view, the spinner's id and
 * a listener, and the constructor connects the spinner to a PhaseSpinnerAdapter owned by the row.
 * setCurrentPhase records the phase being shown and moves the selection without animation. The
 * selection listener reports a phase only when the selected adapter item is not that exact object.
 */
package com.bradara.android.core.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.IdRes;

import com.bradara.android.core.R;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.helper.ThemeHelper;
import com.bradara.android.core.ui.adapter.PhaseSpinnerAdapter;

public abstract class BasePhaseSelectorViewHolder extends BaseViewHolder {
  /**
   * Field initialisers run after super(itemView) returns, so getContext is called only once the
   * base class is constructed.
   */
  private final PhaseSpinnerAdapter phaseAdapter = new PhaseSpinnerAdapter(getContext(),
      ThemeHelper
          .getColorAttributeInt(getContext(), R.attr.core_general_light_color, R.color.default_general_light_color));
  private final Spinner phaseSpinner;
  private CompetitionPhaseModel currentPhase;

  public BasePhaseSelectorViewHolder(View itemView, @IdRes int phaseSpinnerViewId, final PhaseSpinnerAdapter.PhaseChangeListener phaseChangeListener) {
    super(itemView);
    phaseSpinner = itemView.findViewById(phaseSpinnerViewId);
    phaseSpinner.setAdapter(phaseAdapter);
    phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This compares object identity, not equals. A selection that lands on the very object
        // stored by setCurrentPhase is not reported back as a change, which keeps programmatic
        // selection from echoing to the listener.
        if (phaseAdapter.getItem(position) != currentPhase) {
          phaseChangeListener.onPhaseChanged((CompetitionPhaseModel) phaseAdapter.getItem(position));
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  public void setCurrentPhase(CompetitionPhaseModel phase) {
    currentPhase = phase;

    // The first spinner entry is selected when it matches the phase, otherwise the second one
    if (phaseAdapter.getItem(0) == phase) {
      // The false argument skips the selection animation.
      phaseSpinner.setSelection(0, false);
    } else {
      phaseSpinner.setSelection(1, false);
    }
  }
}
