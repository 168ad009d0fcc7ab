/*
 * Content teaser tied to one match. create fills the inherited content fields from ContentData,
 * attaches the match, and returns null unless the result passes isValid, which also requires a
 * non-null match. isForActiveRound checks whether the match belongs to a given round and, for
 * knockout and group rounds, to that round's active leg or matchday.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.eidos.model.ContentData;
import com.bradara.android.core.api.match.model.MatchDay;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.RoundDataModel;
import com.bradara.android.core.component.data.RoundWithMatchdays;
import com.bradara.android.core.helper.MatchWrapper;

import org.parceler.Parcel;

@Deprecated
@Parcel
public class HighlightsVideoTeaser extends ContentTeaser {

	public MatchWrapper match;

	@Nullable
	public static HighlightsVideoTeaser create(@NonNull final MatchWrapper matchWrapper, @NonNull final ContentData contentData) {
		final HighlightsVideoTeaser ret = new HighlightsVideoTeaser();
		// Content fields must be filled before the validity check below, since the superclass
		// check reads them.
		updateWithContentData(ret, contentData);
		ret.match = matchWrapper;
		if (ret.isValid()) {
			return ret;
		} else {
			return null;
		}
	}

	@NonNull
	public MatchWrapper getMatch() {
		return match;
	}

	@Nullable
	public RoundDataModel getRound() {
		return match.getRound();
	}

	public boolean isForActiveRound(@Nullable final RoundWithMatchdays roundWithMatchdays) {
		boolean ret = false;
		final RoundDataModel round = getRound();
		// Nothing matches unless both rounds exist and have equal ids.
		if (round != null && roundWithMatchdays != null && getRound().getId().equals(roundWithMatchdays.getRound().getId())) {
			switch (roundWithMatchdays.getRound().getMode()) {
				case KNOCK_OUT:
					// A one-leg knockout has no legs to choose between, so any match of the round
					// counts.
					if (com.bradara.android.core.api.match.model.Round.ModeDetail.KNOCK_OUT_ONE_LEG.equals(roundWithMatchdays.getRound().getModeDetail())) {
						ret = true;
					} else if (match.getLegModel() != null) {
						final Integer activeLegNumber = roundWithMatchdays.getActiveLegNumber();
						// For other knockouts the match's leg number must equal the active leg,
						// e.g. active leg 2 matches only leg-2 matches; a null active leg gives
						// false.
						ret = (activeLegNumber != null && activeLegNumber == match.getLegModel().getNumber());
					}
					break;
				case GROUP:
					final MatchDay activeMatchday = roundWithMatchdays.getActiveMatchday();
					// Group rounds match on equal matchday ids; a missing matchday on either side
					// gives false.
					ret = (match.getMatchDay() != null && activeMatchday != null && activeMatchday.getId().equals(match.getMatchDay().getId()));
					break;
				default:
					// Any other mode matches as soon as the round ids are equal.
					ret = true;
					break;
			}
		}
		return ret;
	}

	@Override
	public boolean isValid() {
		return super.isValid() && Validator.nonNull(match);
	}
}
