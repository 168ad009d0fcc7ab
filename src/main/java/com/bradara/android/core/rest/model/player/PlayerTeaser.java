/*
 * A parcelable player teaser that adds an image URL, a jersey number, a team name and a list type
 * to Player. Static factories fill it from a GenericPlayer or a TeamPlayer. Static helpers filter
 * a list by text and sort it in place with the nested comparators.
 */
package com.bradara.android.core.rest.model.player;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.api.match.model.TeamPlayer;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.GenericPlayerImpl;
import com.bradara.android.core.rest.model.PlayerListType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PlayerTeaser extends Player {

    public String imageUrl;
    /**
     * Stored as text. getJerseyNumber parses it on each call.
     */
    public String jerseyNumber;
    public String teamDisplayName;
    public PlayerList list;

    @Nullable
    public static List<PlayerTeaser> filter(@Nullable List<PlayerTeaser> playerTeaserList,
            @NonNull String filterText) {
        // An empty filter or a null list returns the same list object, not a copy. Otherwise a new
        // list is built and the input is left unchanged.
        if (TextUtils.isEmpty(filterText) || playerTeaserList == null) {
            return playerTeaserList;
        } else {
            // Lower-casing both the filter and the names makes the match a case-insensitive
            // substring test. For example, "an" matches a display name "Ann".
            filterText = filterText.toLowerCase();
            final List<PlayerTeaser> filteredPlayerTeaserList = new ArrayList<>();
            for (PlayerTeaser playerTeaserToFilter : playerTeaserList) {
                // getDisplayName must not be null here, or toLowerCase throws. A null team name is
                // skipped, and the player then has to match on display name alone.
                if (playerTeaserToFilter.getDisplayName().toLowerCase().contains(filterText) ||
                        playerTeaserToFilter.getTeamDisplayName() != null &&
                                playerTeaserToFilter.getTeamDisplayName().toLowerCase()
                                        .contains(filterText)) {
                    filteredPlayerTeaserList.add(playerTeaserToFilter);
                }
            }
            return filteredPlayerTeaserList;
        }
    }

    @NonNull
    public static PlayerTeaser fromGenericPlayer(@NonNull GenericPlayer genericPlayer) {
        final PlayerTeaser playerTeaser = new PlayerTeaser();
        playerTeaser.id = genericPlayer.getId();
        playerTeaser.internationalName = genericPlayer.getInternationalName();
        // Both the full and the short display name take the same GenericPlayer name.
        playerTeaser.displayName = genericPlayer.getName();
        playerTeaser.displayNameShort = genericPlayer.getName();
        playerTeaser.imageUrl = genericPlayer.getImageUrl();
        return playerTeaser;
    }

    @NonNull
    public static PlayerTeaser fromTeamPlayer(@NonNull TeamPlayer teamPlayer) {
        final PlayerTeaser playerTeaser = fromGenericPlayer(new GenericPlayerImpl(teamPlayer.getPlayer()));
        // The team name is taken from the team's name map through LanguageHelper.
        playerTeaser.setTeamDisplayName(LanguageHelper.getLocalized(teamPlayer.getTeam().teamDisplayNameMap()));

        // The position is set only when present, because setFieldPosition calls name() on its
        // argument.
        if (teamPlayer.getPlayer().getFieldPosition() != null)
            playerTeaser.setFieldPosition(teamPlayer.getPlayer().getFieldPosition());
        playerTeaser
                .setFieldPositionDisplayName(LanguageHelper.getLocalized(teamPlayer.getPlayer().playerFieldPositionNameMap()));

        return playerTeaser;
    }

    /**
     * Sorts in place. A null list or a null sort does nothing.
     */
    public static void sort(@Nullable List<PlayerTeaser> playerTeaserList, @Nullable Sort sort) {
        if (playerTeaserList != null && sort != null) {
            switch (sort) {
                case NAME:
                    Collections.sort(playerTeaserList, new DisplayNameComparator());
                    break;
                // Collections.sort is stable, so sorting by name and then by position groups
                // players by position with names in order inside each group.
                case POSITION:
                    Collections.sort(playerTeaserList, new DisplayNameComparator());
                    Collections.sort(playerTeaserList, new FieldPositionComparator());
                    break;
                case JERSEY_NUMBER:
                    Collections.sort(playerTeaserList, new JerseyNumberComparator());
                    break;
            }
        }
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public Integer getJerseyNumber() {
        // Gives null for an empty or non-numeric value. For example "10" gives 10 and "10a" gives
        // null, because the parse exception is swallowed.
        Integer intNumber = null;
        if (!TextUtils.isEmpty(jerseyNumber)) {
            try {
                intNumber = Integer.parseInt(jerseyNumber);
            } catch (Exception ignore) {
            }
        }

        return intNumber;
    }

    @Nullable
    public PlayerList getList() {
        // validOrNull filters through PlayerList.isValid, which needs a non-null type.
        return Validator.validOrNull(list);
    }

    @Nullable
    public String getTeamDisplayName() {
        return teamDisplayName;
    }

    public void setTeamDisplayName(String teamDisplayName) {
        this.teamDisplayName = teamDisplayName;
    }

    public enum Sort {
        NAME, POSITION, JERSEY_NUMBER
    }

    @Parcel
    public static class PlayerList implements Validatable {
        public PlayerListType type;

        @NonNull
        public PlayerListType getType() {
            // @NonNull holds for lists returned by getList, since isValid rejects a null type.
            return type;
        }

        @Override
        public boolean isValid() {
            return Validator.nonNull(type);
        }
    }

    public static class FieldPositionComparator implements Comparator<PlayerTeaser> {
        /**
         * The private constructor lets only PlayerTeaser, in sort, create this comparator.
         */
        private FieldPositionComparator() {
        }

        @Override
        public int compare(PlayerTeaser playerTeaser, PlayerTeaser o2) {
            // == covers two equal enums and the case where both are null. A null position sorts
            // after any set one.
            if (playerTeaser.getFieldPosition() == o2.getFieldPosition()) {
                return 0;
            } else if (playerTeaser.getFieldPosition() == null) {
                return 1;
            } else if (o2.getFieldPosition() == null) {
                return -1;
            } else {
                // Enum compareTo follows the declaration order of PrimaryFieldPosition.
                return playerTeaser.getFieldPosition().compareTo(o2.getFieldPosition());
            }
        }
    }

    public static class DisplayNameComparator implements Comparator<PlayerTeaser> {
        private DisplayNameComparator() {
        }

        @Override
        public int compare(PlayerTeaser lhs, PlayerTeaser rhs) {
            // String.compareTo is case-sensitive, so "Zed" sorts before "ann".
            return lhs.getDisplayName().compareTo(rhs.getDisplayName());
        }
    }

    public static class JerseyNumberComparator implements Comparator<PlayerTeaser> {
        private JerseyNumberComparator() {
        }

        @Override
        public int compare(PlayerTeaser player1, PlayerTeaser player2) {
            // A missing or unparsable number sorts last, and two of them count as equal.
            if (player1.getJerseyNumber() == null && player2.getJerseyNumber() == null) {
                return 0;
            } else if (player1.getJerseyNumber() == null) {
                return 1;
            } else if (player2.getJerseyNumber() == null) {
                return -1;
            } else {
                // Compares as integers, so 9 comes before 10, unlike plain string order.
                return player1.getJerseyNumber().compareTo(player2.getJerseyNumber());
            }
        }
    }
}
