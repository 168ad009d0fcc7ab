/*
 * Supplies a two-row popup list that offers to make a club the favourite team or to follow it.
 * getCount fixes the size at two, and getItem and getItemId return the position itself, so callers
 * tell the choices apart by index: 0 is favourite and 1 is follow. getView inflates a fresh row on
 * every call, sets the localized label and puts an icon, tinted with the colour given at
 * construction, at the row's start.
 */
package com.bradara.android.core.ui.club;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.adapter.ListPopupWindowAdapter;

public class DropDownFavOrFollowAdapter extends ListPopupWindowAdapter {

    /**
     * A colour int passed straight to DrawableCompat.setTint, not a colour resource id.
     */
    private final int iconTintColor;

    public DropDownFavOrFollowAdapter(int iconTintColor) {
        super();
        this.iconTintColor = iconTintColor;
    }

    /**
     * Returns null when the resource cannot be loaded, and that null leaves the row without an
     * icon. The third parameter is used as a colour value.
     */
    @Nullable
    private Drawable tintDrawable(@NonNull Context context, @DrawableRes int drawResourceId, int colorResource) {
        Drawable drawable = ContextCompat.getDrawable(context, drawResourceId);
        if (drawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            // Mutating keeps the tint from reaching other drawables loaded from the same resource,
            // which share its state.
            drawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, colorResource);
        }
        return drawable;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // The position doubles as both item and id, because the rows have no backing data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored and a new row is inflated on every call, which is the pattern the
     * ViewHolder lint check warns about.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View textViewToReturn;
        String value;
        Drawable drawable;

        // Passing parent with attachToRoot false applies the row layout's params but lets the list
        // attach the row itself.
        textViewToReturn = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_club, parent,
                false);

        TextView textView = textViewToReturn.findViewById(R.id.spinner_club_text);
        // Any position other than 0 falls to the follow row, whether it is 1 or an out-of-range
        // value such as 5.
        if (position == 0) {
            value = parent.getContext().getString(R.string.core_lib_club_favourite_team);
            drawable = tintDrawable(parent.getContext(), R.drawable.ic_heart_fill, iconTintColor);
        } else {
            value = parent.getContext().getString(R.string.core_lib_club_follow_team);
            drawable = tintDrawable(parent.getContext(), R.drawable.ic_fav_star_menu, iconTintColor);
        }

        textView.setText(value);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        return textViewToReturn;
    }
}
