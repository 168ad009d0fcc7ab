/*
 * Feed teaser for the injuries of a match's home and away teams. It is valid only when the match
 * id is non-empty and both team teasers are themselves valid. The holder is transient, so it is
 * not serialized and must be attached after creation through setInjuriesHodler.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.team.TeamTeaser;
import com.bradara.android.core.ui.view.injuries.InjuriesHolder;

public class InjuriesTeaser extends BaseTeaser implements Validatable {

	private String matchId;
	private TeamTeaser homeTeam;
	private TeamTeaser awayTeam;

	/**
	 * Null until setInjuriesHodler runs.
	 */
	private transient InjuriesHolder injuriesHolder;

	@NonNull
	public TeamTeaser getAwayTeam() {
		return awayTeam;
	}

	@NonNull
	public TeamTeaser getHomeTeam() {
		return homeTeam;
	}

	@Nullable
	public InjuriesHolder getInjuriesHolder() {
		return injuriesHolder;
	}

	@NonNull
	public String getMatchId() {
		return matchId;
	}

	@Override
	public boolean isValid() {
		return Validator.nonEmpty(matchId) && Validator.isValid(homeTeam) && Validator.isValid(awayTeam);
	}

	public void setInjuriesHodler(@NonNull final InjuriesHolder injuriesHodler) {
		this.injuriesHolder = injuriesHodler;
	}
}
