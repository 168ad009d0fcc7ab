/*
 * Card row that labels a group of fixtures by date. create inflates the grouped fixture card, and
 * display writes either one day or a day range into the date view. The second view gets either the
 * year or a match count. Both formatters are static and shared by every instance, using the locale
 * that LanguageHelper returns when the class loads.
 */
package com.bradara.android.core.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.helper.DateTimeHelper;
import com.bradara.android.core.rest.model.DateRange;
import com.bradara.android.core.ui.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FixtureCardViewHolder extends BaseViewHolder {

  /**
   * The pattern gives the weekday, a two-digit day and an abbreviated month, in that locale.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE dd MMM", LanguageHelper.getLocale());
  private static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy", LanguageHelper.getLocale());


  @BindView(R2.id.fixture_date) public TextView dateView;
  @BindView(R2.id.fixture_year) public TextView yearView;

  private FixtureCardViewHolder(View itemView) {
    super(itemView);
  }

  public static FixtureCardViewHolder create(ViewGroup parent) {
    View fixtureCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fixture_grouped, parent, false);

    return new FixtureCardViewHolder(fixtureCard);
  }

  public void display(DateRange fixtureDate, boolean showYear) {
    // Date.equals compares to the millisecond. Only identical instants show a single formatted
    // day; any other pair, even two times on the same day, goes through DateTimeHelper as a range.
    if (!fixtureDate.getDateFrom().equals(fixtureDate.getDateTo())) {
      dateView.setText(DateTimeHelper.formatDateRange(fixtureDate.getDateFrom(), fixtureDate.getDateTo()));
    } else {
      dateView.setText(DATE_FORMAT.format(fixtureDate.getDateFrom()));
    }

    if (showYear) {
      Calendar calendar = Calendar.getInstance(LanguageHelper.getLocale());

      calendar.setTime(fixtureDate.getDateFrom());

      // The year always comes from the start date of the range.
      yearView.setText(YEAR_FORMAT.format(fixtureDate.getDateFrom()));
    } else {
      // The string resource is used as a format pattern and filled with the fixture group's match
      // count.
      yearView.setText(String.format(getContext().getString(R.string.core_lib_fixture_card_matches), fixtureDate.getNumberOfMatches()));
    }
  }
}
