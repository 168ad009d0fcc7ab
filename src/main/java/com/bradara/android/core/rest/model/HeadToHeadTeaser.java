/*
 * Holds the data for a head-to-head comparison of a match's two teams, built on the team
 * comparison teaser. Instances come only from fromMatchWrapper, which stores the match id and both
 * teams as overrides, and getHomeTeam and getAwayTeam prefer those overrides over the inherited
 * teams. A view model is attached afterwards through setViewModel. The deprecated win, draw, goal
 * and layout values are transient, so serialization leaves them out, and they only hold what the
 * setters last stored.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.component.data.MatchDataModel;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.headtohead.HeadToHeadViewModel;
import com.bradara.android.core.rest.model.team.TeamComparisonTeaser;

public class HeadToHeadTeaser extends TeamComparisonTeaser {

	@Nullable
	private transient HeadToHeadViewModel viewModel;

	/**
	 * Null until set; isReadyToDisplay needs all three of these to be non-null.
	 */
	private transient Float homeWins;
	private transient Float awayWins;
	private transient Float draws;

	/**
	 * Goals start at 0, unlike wins, so their display strings read "0" rather than "" before any
	 * setter runs.
	 */
	private transient Float homeGoals = 0f;
	private transient Float awayGoals = 0f;
	private transient boolean showBorders = true;

	private transient boolean addTopBottomMargin = true;

	/**
	 * Not transient, so unlike the counters it stays part of the serialized state; when non-null
	 * it replaces the inherited home team.
	 */
	private TeamDataModel homeTeamOverride;

	private TeamDataModel awayTeamOverride;

	private HeadToHeadTeaser() {
	}

	private HeadToHeadTeaser(@NonNull final String matchId, @NonNull final TeamDataModel homeTeam, @NonNull final TeamDataModel awayTeam) {
		// matchId is inherited; it is assigned here directly, with no check.
		this.matchId = matchId;
		this.homeTeamOverride = homeTeam;
		this.awayTeamOverride = awayTeam;
	}

	@NonNull
	public static HeadToHeadTeaser fromMatchWrapper(@NonNull final MatchDataModel matchWrapper) {
		return new HeadToHeadTeaser(matchWrapper.getId(), matchWrapper.getHomeTeam(), matchWrapper.getAwayTeam());
	}

	@NonNull
	@Deprecated
	private String toDisplayString(@Nullable final Float value) {
		// Null gives an empty string; otherwise the value is formatted with no decimals in the app
		// locale, so 2.6f becomes "3" and 2.4f becomes "2".
		String ret = "";
		if (value != null) {
			ret = String.format(LanguageHelper.getLocale(), "%.0f", value);
		}
		return ret;
	}

	@Deprecated
	public boolean addTopBottomMargin() {
		return addTopBottomMargin;
	}

	@Deprecated
	public Float getAwayGoals() {
		return awayGoals;
	}

	@NonNull
	@Deprecated
	public String getAwayGoalsDislayString() {
		return toDisplayString(awayGoals);
	}

	@NonNull
	public TeamDataModel getAwayTeam() {
		// Falls back to the inherited team when no override was given.
		return awayTeamOverride == null ? awayTeam : awayTeamOverride;
	}

	@Nullable
	@Deprecated
	public Float getAwayWins() {
		return awayWins;
	}

	@NonNull
	@Deprecated
	public String getAwayWinsDislayString() {
		return toDisplayString(awayWins);
	}

	@Nullable
	@Deprecated
	public Float getDraws() {
		return draws;
	}

	@NonNull
	@Deprecated
	public String getDrawsDislayString() {
		return toDisplayString(draws);
	}

	@Deprecated
	public Float getHomeGoals() {
		return homeGoals;
	}

	@NonNull
	@Deprecated
	public String getHomeGoalsDislayString() {
		return toDisplayString(homeGoals);
	}

	@NonNull
	public TeamDataModel getHomeTeam() {
		return homeTeamOverride == null ? homeTeam : homeTeamOverride;
	}

	@Nullable
	@Deprecated
	public Float getHomeWins() {
		return homeWins;
	}

	@NonNull
	@Deprecated
	public String getHomeWinsDislayString() {
		return toDisplayString(homeWins);
	}

	@Nullable
	public HeadToHeadViewModel getViewModel() {
		return viewModel;
	}

	@Deprecated
	public boolean isReadyToDisplay() {
		// Goals are not checked, because they already default to 0.
		return homeWins != null && awayWins != null && draws != null;
	}

	@Deprecated
	public void setAddTopBottomMargin(final boolean addTopBottomMargin) {
		this.addTopBottomMargin = addTopBottomMargin;
	}

	@Deprecated
	public void setAwayGoals(final Float awayGoals) {
		this.awayGoals = awayGoals;
	}

	@Deprecated
	public void setAwayWins(@NonNull final Float awayWins) {
		this.awayWins = awayWins;
	}

	@Deprecated
	public void setDraws(@NonNull final Float draws) {
		this.draws = draws;
	}

	@Deprecated
	public void setHomeGoals(final Float homeGoals) {
		this.homeGoals = homeGoals;
	}

	@Deprecated
	public void setHomeWins(@NonNull final Float homeWins) {
		this.homeWins = homeWins;
	}

	@Deprecated
	public void setShowBorders(final boolean showBorders) {
		this.showBorders = showBorders;
	}

	public void setViewModel(@NonNull final HeadToHeadViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Deprecated
	public boolean showBorders() {
		return showBorders;
	}
}
