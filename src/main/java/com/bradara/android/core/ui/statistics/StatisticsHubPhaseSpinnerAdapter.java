/*
 * ArrayAdapter over competition phases for a spinner, filled with QUALIFYING and then TOURNAMENT.
 * The closed spinner row and each drop-down row go through one private getView. That method
 * inflates the given layout unless a view is passed in for reuse, then sets the text view to a
 * string resource chosen by the phase. getPositionForPhase maps a phase back to its adapter index
 * so the phase can be selected.
 */
package com.bradara.android.core.ui.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bradara.android.core.R;
import com.bradara.android.core.component.data.CompetitionPhaseModel;

public class StatisticsHubPhaseSpinnerAdapter extends ArrayAdapter<CompetitionPhaseModel> {

    public StatisticsHubPhaseSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);

        // Insertion order fixes the positions: QUALIFYING is 0 and TOURNAMENT is 1.
        add(CompetitionPhaseModel.QUALIFYING);
        add(CompetitionPhaseModel.TOURNAMENT);
    }

    @Override
    public View getDropDownView(int position, View contentView, @NonNull ViewGroup parent) {
        return getView(contentView, parent, R.layout.item_filter_option, R.id.filter_option_title,
            getItem(position));
    }

    /**
     * Linear search using equals. For example, TOURNAMENT gives 1, and a phase not in the adapter
     * gives -1.
     */
    public int getPositionForPhase(@NonNull final CompetitionPhaseModel phase) {
        for (int i = 0; i < getCount(); i++) {
            if (phase.equals(getItem(i))) {
                return i;
            }
        }

        return -1;
    }

    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(int position, View contentView, @NonNull ViewGroup parent) {
        return getView(contentView, parent, R.layout.spinner_layout, R.id.spinner_text_view,
            getItem(position));
    }

    private View getView(
        View contentView,
        ViewGroup parent,
        @LayoutRes int layoutToUse,
        @IdRes final int textViewRes,
        CompetitionPhaseModel item
    ) {
        View view;
        // A non-null contentView is reused as it is, so it must come from the same layout for
        // textViewRes to be found in it.
        if (contentView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutToUse, parent, false);
        } else {
            view = contentView;
        }

        TextView textView = view.findViewById(textViewRes);

        switch (item) {
            case QUALIFYING:
                textView.setText(R.string.core_lib_qualifying_statistics);
                break;
            case TOURNAMENT:
                textView.setText(R.string.core_lib_tournament_statistics);
                break;
            default:
                break;
        }

        return view;
    }
}
