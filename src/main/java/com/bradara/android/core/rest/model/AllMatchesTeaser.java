/*
 * Feed teaser for a competition round's matches, holding a round, optional leg and matchday
 * context, plus a wrapper of matches and related articles that is filled in afterwards. Callers
 * must call setMatchTeaserList before setRelatedArticleMap, because that call is where the wrapper
 * is assigned.
 */
package com.bradara.android.core.rest.model;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.RoundModeModel;
import com.bradara.android.core.component.data.RoundModeTypeModel;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.match.MatchdayTeaser;
import com.bradara.android.core.ui.allmatches.BaseAllMatchesWrapper;

import java.util.List;
import java.util.Map;

public class AllMatchesTeaser extends BaseTeaser implements Validatable {

	private AllMatchesContext context; // only internal
	/**
	 * Transient, so it is not serialized with the teaser and stays null until setMatchTeaserList
	 * builds it.
	 */
	private transient BaseAllMatchesWrapper wrapper; // wrapper with matches and articles

	@Nullable
	public Integer getLegNumber() {
		// Yields null when the context has no leg, for example in one-leg knock-out rounds.
		return context.getLeg() != null ? context.getLeg().getLegNumber() : null;
	}

	@NonNull
	public List<MatchdayTeaser> getMatchdays() {
		return context.getMatchdays();
	}

	@NonNull
	public RoundTeaser getRound() {
		return context.getRound();
	}

	@Nullable
	public BaseAllMatchesWrapper getWrapper() {
		return wrapper;
	}

	@CallSuper
	@Override
	public boolean isValid() {
		return Validator.isValid(context);
	}

	public void setMatchTeaserList(@NonNull Context context, @NonNull List<MatchWrapper> infos) {
		// The round's display name is passed on to the wrapper, so a valid round is assumed here.
		wrapper = BaseAllMatchesWrapper.create(context, infos, getRound().displayName);
	}

	public void setRelatedArticleMap(@NonNull Map<String, ContentTeaser> articleMap) {
		wrapper.setRelatedArticleMap(articleMap);
	}

	public static class AllMatchesContext implements Validatable {

		@Nullable
		private List<MatchdayTeaser> matchdays;
		@Nullable
		private LegContext leg;
		private RoundTeaser round;

		private AllMatchesContext() {}

		@NonNull
		private List<MatchdayTeaser> getMatchdays() {
			// Filters the raw list through Validator, so callers receive the valid entries rather
			// than null.
			return Validator.buildValidList(matchdays);
		}

		@Nullable
		public LegContext getLeg() {
			return leg;
		}

		@NonNull
		public RoundTeaser getRound() {
			return round;
		}

		@Override
		public boolean isValid() {
			// Group rounds need at least one valid matchday, one-leg knock-outs need nothing more,
			// and every other mode needs a leg; for example a two-leg knock-out with no leg is
			// invalid.
			if (Validator.isValid(round)) {
				if (RoundModeModel.GROUP.equals(round.getMode())) {
					return Validator.nonEmpty(getMatchdays());
				}

				if (RoundModeTypeModel.KNOCK_OUT_ONE_LEG.equals(round.getModeType())) {
					return true;
				}

				return Validator.isValid(leg);
			}
			return false;
		}

		public static class LegContext implements Validatable {

			private Integer legNumber;

			private LegContext() {}

			@NonNull
			public Integer getLegNumber() {
				return legNumber;
			}

			@Override
			public boolean isValid() {
				// A leg number of zero or null fails validation.
				return Validator.greaterThanZero(legNumber);
			}
		}
	}
}
