/*
 * Supplies a spinner that lists the two competition phases, qualifying first and then tournament,
 * in the order the constructor adds them. The closed spinner uses its own layout, and its title
 * and arrow are tinted with the color passed at construction. Each drop-down row keeps a
 * FilterViewHolder in the row view's tag so the row can be reused. Both view methods turn a phase
 * into the same pair of string resources.
 */
package com.bradara.android.core.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.helper.UiHelper;
import com.bradara.android.core.ui.base.BaseViewHolder;

public class PhaseSpinnerAdapter extends ArrayAdapter<CompetitionPhaseModel> {

    /**
     * Applied to both the closed spinner's title text and its arrow drawable on every getView
     * call.
     */
    @ColorInt
    private final int titleColor;

    public PhaseSpinnerAdapter(final Context context, @ColorInt final int titleColor) {
        super(context, android.R.layout.simple_spinner_item);
        this.titleColor = titleColor;

        // Position 0 is QUALIFYING and position 1 is TOURNAMENT, and getItem(position) in both
        // view methods depends on this order.
        add(CompetitionPhaseModel.QUALIFYING);
        add(CompetitionPhaseModel.TOURNAMENT);
    }

    @Override
    public View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        View rootView = convertView;
        final FilterViewHolder holder;
        // Only a fresh row is inflated and given a new holder; the else branch casts the tag, so
        // it assumes any convertView was inflated here.
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(FilterViewHolder.getResourceId(), parent, false);
            holder = new FilterViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (FilterViewHolder) rootView.getTag();
        }

        final CompetitionPhaseModel item = getItem(position);
        // A null item leaves the title text unchanged, which on a reused row is the previous row's
        // label.
        if (item != null) {
            switch (item) {
                case TOURNAMENT:
                    holder.title.setText(R.string.core_lib_club_stats_mode_tournament);
                    break;
                case QUALIFYING:
                    holder.title.setText(R.string.core_lib_club_stats_mode_qualifying);
                    break;
                default:
                    break;
            }
        }

        return rootView;
    }

    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        View rootView = convertView;
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_phase_selection_spinner,parent, false);
        }

        // Both views are looked up on every call because this layout has no holder stored in a
        // tag.
        final TextView titleView = rootView.findViewById(R.id.title);
        final ImageView arrowView = rootView.findViewById(R.id.arrow);

        titleView.setTextColor(titleColor);
        UiHelper.tintDrawable(titleColor, arrowView.getDrawable());

        final CompetitionPhaseModel item = getItem(position);
        if (item != null) {
            switch (item) {
                case TOURNAMENT:
                    titleView.setText(R.string.core_lib_club_stats_mode_tournament);
                    break;
                case QUALIFYING:
                    titleView.setText(R.string.core_lib_club_stats_mode_qualifying);
                    break;
                default:
                    break;
            }
        }

        return rootView;
    }


    public static class FilterViewHolder extends BaseViewHolder {

        @BindView(R2.id.filter_option_title)
        public TextView title;

        public FilterViewHolder(final View itemView) {
            super(itemView);
        }

        public static int getResourceId() {
            return R.layout.item_filter_option;
        }

    }

    public interface PhaseChangeListener {
        void onPhaseChanged(CompetitionPhaseModel phase);
    }

}
