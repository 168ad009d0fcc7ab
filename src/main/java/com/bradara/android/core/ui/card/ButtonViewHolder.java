/*
 * Row holder for a single button. create inflates the item layout and ButterKnife fills in the
 * button and a text colour. setupButton sets the label, tints each compound drawable of the button
 * with that colour and attaches the click listener.
 */
package com.bradara.android.core.ui.card;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.ui.base.BaseViewHolder;

public class ButtonViewHolder extends BaseViewHolder {
  /**
   * ButterKnife fills this from a colour resource, and setupButton applies it to every compound
   * drawable.
   */
  @BindColor(R2.color.item_button_text_color)
  @ColorInt
  public int arrowColor;

  @BindView(R2.id.item_button_layout)
  public Button buttonLayout;

  public ButtonViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  @NonNull public static ButtonViewHolder create(@NonNull ViewGroup parent) {
    // Inflating with attachToRoot false applies the parent's layout parameters without adding the
    // view to the parent here.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false);
    return new ButtonViewHolder(view);
  }

  public void setButtonAllCapsText(boolean enabled) {
    buttonLayout.setAllCaps(enabled);
  }

  public void setupButton(@NonNull String text, @NonNull View.OnClickListener onClickListener) {
    buttonLayout.setText(text);
    // Tint the arrow like the rest of the text
    for (Drawable drawable : this.buttonLayout.getCompoundDrawables()) {
      // getCompoundDrawables returns four slots (start/left, top, end/right, bottom), and unset
      // slots are null, hence this check.
      if (drawable != null) {
        drawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP);
      }
    }

    this.buttonLayout.setOnClickListener(onClickListener);
  }
}
