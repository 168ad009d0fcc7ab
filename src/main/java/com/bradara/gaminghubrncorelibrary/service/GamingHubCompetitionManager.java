/*
 * Holds the selected competition and season in a lazily created singleton, starting as
 * COMPETITION_UCL and "current". setup replaces both values, clearing the games cache first and
 * re-initialising tracking afterwards. Static helpers map competition ids to short names and fixed
 * season strings, and fall back to the UCL values for ids they do not match.
 */
package com.bradara.gaminghubrncorelibrary.service;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.bradara.gaminghubrncorelibrary.tracking.GamingHubTracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GamingHubCompetitionManager {

    public static final int COMPETITION_UCL = 1;
    public static final int COMPETITION_EURO = 3;
    public static final int COMPETITION_UEL = 14;


    public static final String SEASON_CURRENT = "current";

    public static final String COMPETITION_UCL_NAME = "ucl";
    public static final String COMPETITION_EURO_NAME = "euro";
    public static final String COMPETITION_UEL_NAME = "uel";

    private static GamingHubCompetitionManager instance;

    private int competition = COMPETITION_UCL;
    private String season = SEASON_CURRENT;

    public static GamingHubCompetitionManager getInstance() {
        if (instance == null) {
            instance = new GamingHubCompetitionManager();
        }
        return instance;
    }

    public int getCompetition() {
        return competition;
    }

    public String getSeason() {
        return season;
    }

    /**
     * The games cache is cleared before the new values are stored, so the next getGames call
     * fetches again rather than serving the old list.
     */
    public void setup(@Competition int competition, @NonNull String season) {
        GamingHubAvailabilityManager.invalidate();

        this.competition = competition;
        this.season = season;

        GamingHubTracking.init();
    }

    /**
     * COMPETITION_UCL and any unmatched id both give "ucl".
     */
    public static String getCompetitionName(@Competition int competition) {
        switch (competition) {
            case COMPETITION_EURO:
                return COMPETITION_EURO_NAME;
            case COMPETITION_UEL:
                return COMPETITION_UEL_NAME;
            default:
                return COMPETITION_UCL_NAME;
        }
    }

    /**
     * Only COMPETITION_EURO gives "2020"; UCL, UEL and any other id give "2021", independent of
     * the season stored by setup.
     */
    public static String getCompetitionSeason(@Competition int competition) {
        switch (competition) {
            case COMPETITION_EURO:
                return "2020";
            default:
                return "2021";
        }

    }

    /**
     * Source retention makes this a lint-time check on string values only, with no runtime effect.
     */
    @StringDef(value = {
            COMPETITION_UCL_NAME,
            COMPETITION_EURO_NAME,
            COMPETITION_UEL_NAME,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompetitionName {
    }

    /**
     * Lint limits int arguments marked with this to the three competition ids; at runtime any int
     * is accepted.
     */
    @IntDef(value = {
            COMPETITION_UCL,
            COMPETITION_EURO,
            COMPETITION_UEL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Competition {
    }
}
