/*
 * Header row in a feed list that shows a title. create inflates the header layout, and
 * displayFeedItemTeaser takes the title from the item's teaser and puts it in the bound text view.
 */
package com.bradara.android.core.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.rest.model.HeaderTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.android.core.theme.compose.Theme;

public class DateHeaderViewHolder extends FeedItemTeaserCardViewHolder {
  @BindView(R2.id.news_header_text)
  public TextView headerText;

  /**
   * The constructor is private, so rows are built only through create, which inflates the matching
   * layout.
   */
  private DateHeaderViewHolder(View itemView) {
    super(itemView);
  }

  @NonNull public static DateHeaderViewHolder create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_header, parent, false);

    return new DateHeaderViewHolder(view);
  }

  @Override
  public void displayFeedItemTeaser(@NonNull FeedItemTeaser headerModel, @NonNull Theme theme) {
    // The cast requires every item given to this holder to carry a HeaderTeaser; any other teaser
    // type throws ClassCastException here. The theme argument is not used.
    HeaderTeaser headerTeaser = (HeaderTeaser) headerModel.getTeaser();
    headerText.setText(headerTeaser.getTitle());
  }
}
