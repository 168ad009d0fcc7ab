/*
 * Builds and displays a RecyclerView list of match cards with date, match-day, group or round
 * headers, an optional sponsor bar, an optional banner ad and an optional standings button, or
 * else a list of fixture date ranges. A caller hands matches to setMatchWrapperList. buildItemList
 * sorts them for the active filter, interleaves headers, then inserts the ad and sponsor teasers,
 * and updateMatchPositionMap indexes match ids for later single-card updates. Live updates enter
 * through onMatchUpdated, which replaces one card, re-evaluates whether the live/default filter
 * options apply, and may rebuild the list with animation. Adapter positions are the item-list
 * indexes shifted by itemOffset.
 */
package com.bradara.android.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradara.android.core.R;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.api.match.model.Round;
import com.bradara.android.core.component.data.GroupDataModel;
import com.bradara.android.core.component.data.RoundDataModel;
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel;
import com.bradara.android.core.helper.ContextHelper;
import com.bradara.android.core.helper.DateTimeHelper;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.helper.MatchWrapperHelper;
import com.bradara.android.core.helper.UiHelper;
import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.rest.model.DateRange;
import com.bradara.android.core.rest.model.HeaderTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.service.MatchPollingService;
import com.bradara.android.core.ui.base.BaseActivity;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.base.PresentedByViewHolder;
import com.bradara.android.core.ui.card.ButtonViewHolder;
import com.bradara.android.core.ui.card.FixtureCardViewHolder;
import com.bradara.android.core.ui.card.MatchCardViewHolder;
import com.bradara.android.core.ui.matchesdraws.DayHeaderViewHolder;
import com.bradara.android.core.ui.matchesdraws.FilterOption;
import com.bradara.android.core.ui.matchesdraws.GroupHeaderTeaser;
import com.bradara.android.core.ui.matchesdraws.GroupHeaderViewHolder;
import com.bradara.android.core.ui.standings.AllStandingsFragmentBuilder;
import com.bradara.android.core.ui.view.ad.AdViewHolder;
import com.bradara.android.core.ui.view.ad.UefaAdView;
import com.bradara.android.core.ui.view.ad.UefaAdViewModel;
import com.bradara.android.core.ui.view.ad.UefaAdViewModelImpl;
import com.bradara.android.core.ui.view.ad.UefaAdViewModelTeaser;
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelTeaser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the day header's filter chips, so a chip tap comes back into
 * onFilterChanged and rebuilds the list for the chosen filter.
 */
public class MatchWrapperAdapter extends AnimatedAdapter<BaseTeaser, BaseViewHolder>
        implements DayHeaderViewHolder.OnFilterChangedListener {

    /**
     * Used for the per-match date on round-leg headers, for example "5 Mar".
     */
    private static final String DATE_HEADER_FORMAT_SHORT = "d MMM";
    /**
     * Shared by segmentation headers and getNearestMatchPosition, which finds a date header by
     * comparing its title with a match date formatted the same way, so both places must use this
     * one pattern.
     */
    private static final String DATE_HEADER_FORMAT = "d MMMM";
    /**
     * Values returned by getItemViewType and mapped back to holder types in onCreateViewHolder;
     * the two methods must stay in step.
     */
    private static final int VIEW_TYPE_HEAD = 0;
    private static final int VIEW_TYPE_MATCH = 1;
    private static final int VIEW_TYPE_BUTTON = 2;
    private static final int VIEW_TYPE_GROUP_HEADER = 3;
    private static final int VIEW_TYPE_LEADERBOARD = 4;
    private static final int VIEW_TYPE_FIXTURE = 5;
    private static final int VIEW_TYPE_PRESENTED_BY = 6;

    private final Context context;
    /**
     * Stored as 0 or 1 so getItemCount can add it directly for the trailing standings button row.
     */
    private final int showButton;
    @Nullable
    private final UefaAdViewModelTeaser adViewModelTeaser;
    @Nullable
    private final SponsorBarViewModelTeaser sponsorBarViewModelTeaser;
    private final CompetitionTheme competitionTheme;

    private boolean displayDateHeader = false;
    private boolean displayGroupHeader = false;
    /**
     * Protected so subclasses can read it; it is also set through setDisplayMatchDayHeader and,
     * unlike date and group headers, is not suppressed by round headers.
     */
    protected boolean displayMatchDayHeader = false;
    private boolean displayRoundHeader = false;
    private boolean allowFiltering = false;
    /**
     * Number of adapter positions that come before item-list index 0; bind and view-type lookups
     * subtract it, and notifications add it back.
     */
    protected int itemOffset = 0;
    /**
     * Maps a match id to its index in the item list, not to its adapter position; when an id
     * repeats, the first index is kept.
     */
    private final Map<String, Integer> matchIdPositionMap = new HashMap<>();
    /**
     * The full match list behind the current items; buildItemList sorts it in place, and with date
     * and group headers both on it is reordered in place too.
     */
    private List<MatchWrapper> matchWrapperList = new ArrayList<>();
    private int liveMatchCount = 0;
    private boolean isDisplayingFixtures = false;
    private boolean hideFixtureMatchCount = false;

    private Round.Mode roundMode;
    private boolean filterOptionsAvailable = false;
    private FilterOption.Type activeFilter = FilterOption.Type.DEFAULT;
    private FilterButtonPresenter filterButtonPresenter;
    @Nullable
    private LinearLayoutManager layoutManager;
    /**
     * When true, setMatchWrapperList keeps the current filter instead of switching to LIVE
     * automatically.
     */
    private boolean manualOverride = false;
    /**
     * Cleared by onPause so onMatchUpdated ignores updates while the screen is not showing.
     */
    private boolean isVisible = true;
    @Nullable
    private UefaAdView adView;

    /**
     * Shows no group or round headers, no button, no sponsor and no ad; only the date-header
     * choice is configurable.
     */
    public MatchWrapperAdapter(Context context, boolean displayDateHeader, @NonNull CompetitionTheme competitionTheme) {
        this(context, displayDateHeader, false, false, false, null, null, competitionTheme);
    }

    public MatchWrapperAdapter(Context context, boolean displayDateHeader, boolean displayGroupHeader, boolean showBottomButton, boolean displayRoundHeader, @Nullable SponsorBarViewModelTeaser sponsorBarViewModel, @Nullable BannerConfigDataModel bannerConfig, @NonNull CompetitionTheme competitionTheme) {
        this.context = context;
        this.displayRoundHeader = displayRoundHeader;
        this.competitionTheme = competitionTheme;
        // Round headers exclude date and group headers; those flags stay false, so buildItemList
        // falls through to its round-header branch.
        if (!displayRoundHeader) {
            this.displayDateHeader = displayDateHeader;
            this.displayGroupHeader = displayGroupHeader;
        }
        this.showButton = showBottomButton ? 1 : 0;
        this.sponsorBarViewModelTeaser = sponsorBarViewModel;

        // The ad teaser is built once and the same instance is inserted into every list that
        // buildItemList produces.
        if (bannerConfig != null) {
            UefaAdViewModel adViewModel = UefaAdViewModelImpl.forBanner(bannerConfig.getAdUnitId(), bannerConfig.getFirstbannerTargetingPos());
            this.adViewModelTeaser = new UefaAdViewModelTeaser(adViewModel);
        } else {
            this.adViewModelTeaser = null;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            return DayHeaderViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_GROUP_HEADER) {
            return GroupHeaderViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_BUTTON) {
            return ButtonViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_LEADERBOARD) {
            // Each new ad holder replaces the stored adView, so only the latest banner receives
            // pause, resume and destroy.
            AdViewHolder adViewHolder = AdViewHolder.create(parent);
            adView = adViewHolder.getAdView();
            return adViewHolder;
        } else if (viewType == VIEW_TYPE_FIXTURE) {
            return FixtureCardViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_MATCH) {
            return MatchCardViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_PRESENTED_BY) {
            return PresentedByViewHolder.create(parent);
        }
        // An unknown view type yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The button row has no entry in the item list, so it must be handled before the list is
        // indexed.
        if (getItemViewType(position) == VIEW_TYPE_BUTTON) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            // The click opens the all-standings screen in the hosting activity, and only when the
            // clicked view resolves to a BaseActivity.
            buttonViewHolder.setupButton(holder.itemView.getContext().getString(R.string.core_lib_all_standings_button), clickedView -> {
                BaseActivity baseActivity = ContextHelper.getBaseActivity(clickedView);
                if (baseActivity != null) {
                    AllStandingsFragmentBuilder builder = new AllStandingsFragmentBuilder();
                    baseActivity.addContentFragment(builder.build());
                }
            });
        } else {
            // Converts the adapter position to an item-list index; every row besides the button is
            // backed by an item.
            BaseTeaser baseTeaser = itemList.get(position - itemOffset);
            boolean adjustPadding = false;
            if (baseTeaser instanceof MatchWrapper) {
                MatchWrapper matchWrapper = (MatchWrapper) baseTeaser;
                MatchCardViewHolder matchCardViewHolder = (MatchCardViewHolder) holder;

                // Only matches not in a finished, abandoned, postponed, cancelled or unknown state
                // look for a fresher copy from the polling service. The others are drawn as
                // stored.
                if (!matchWrapper.isFinished() && !matchWrapper.isAbandoned() && !matchWrapper.isPostponed() && !matchWrapper.isCancelled()
                        && !matchWrapper.isUnknown()) {
                    BaseActivity pollingActivity = ContextHelper.getBaseActivity(context);
                    // A missing activity or an id unknown to the polling service leaves the list's
                    // copy in use.
                    MatchWrapper updatedMatchWrapper = pollingActivity != null ? pollingActivity.getMatchPollingService().getMatch(matchWrapper.getId()) : null;
                    if (updatedMatchWrapper != null) {
                        matchWrapper = updatedMatchWrapper;
                    }
                }

                matchCardViewHolder.displayMatchWrapper(matchWrapper, competitionTheme);
            } else if (baseTeaser instanceof GroupHeaderTeaser) {
                GroupHeaderViewHolder groupHeaderViewHolder = (GroupHeaderViewHolder) holder;
                groupHeaderViewHolder.displayHeaderTeaser((GroupHeaderTeaser) baseTeaser);
            } else if (baseTeaser instanceof UefaAdViewModelTeaser) {
                UefaAdViewModelTeaser adViewModelTeaser = (UefaAdViewModelTeaser) baseTeaser;
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.bind(adViewModelTeaser.getViewModel());
                // Ad and fixture cards get top or bottom padding from their position relative to
                // getItemCount, using the half card margin.
                adjustPadding = true;
            } else if (baseTeaser instanceof HeaderTeaser) {
                DayHeaderViewHolder dayHeaderViewHolder = (DayHeaderViewHolder) holder;
                dayHeaderViewHolder.displayHeaderTeaser((HeaderTeaser) baseTeaser);

                // Filter chips appear when the options are available, or when LIVE is active and
                // live matches remain. They go on one header only: under DEFAULT the header chosen
                // by getNearestMatchPosition, under LIVE the top header.
                if (filterOptionsAvailable || (activeFilter == FilterOption.Type.LIVE && liveMatchCount > 0)) {
                    if ((activeFilter == FilterOption.Type.DEFAULT && getNearestMatchPosition() == position)
                            || (activeFilter == FilterOption.Type.LIVE && position == getTopHeaderPosition())) {
                        dayHeaderViewHolder.displayFilterOptions(this, buildFilterOptions(roundMode), activeFilter);
                    }
                }
            } else if (baseTeaser instanceof DateRange) {
                DateRange dateRange = (DateRange) baseTeaser;
                FixtureCardViewHolder fixtureCardViewHolder = (FixtureCardViewHolder) holder;
                fixtureCardViewHolder.display(dateRange, hideFixtureMatchCount);
                adjustPadding = true;
            } else if (baseTeaser instanceof SponsorBarViewModelTeaser) {
                SponsorBarViewModelTeaser viewModelTeaser = (SponsorBarViewModelTeaser) baseTeaser;
                PresentedByViewHolder presentedByViewHolder = (PresentedByViewHolder) holder;
                presentedByViewHolder.bind(viewModelTeaser.getSponsorBarViewModel());
            }

            if (adjustPadding) {
                UiHelper.adjustPaddingBasedOnPosition(holder.itemView,
                        position,
                        getItemCount(),
                        R.dimen.card_half_margin);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position one past the last item is the standings button. For example, with an offset
        // of 0 and 10 items, position 10 is the button.
        final int index = position - itemOffset;
        if (index == itemList.size()) {
            return VIEW_TYPE_BUTTON;
        }

        // GroupHeaderTeaser is tested before HeaderTeaser because group headers are stored in the
        // same list of HeaderTeaser values; reversing the checks would give them the day-header
        // layout.
        if (itemList.get(index) instanceof GroupHeaderTeaser) {
            return VIEW_TYPE_GROUP_HEADER;
        } else if (itemList.get(index) instanceof HeaderTeaser) {
            return VIEW_TYPE_HEAD;
        } else if (itemList.get(index) instanceof UefaAdViewModelTeaser) {
            return VIEW_TYPE_LEADERBOARD;
        } else if (itemList.get(index) instanceof DateRange) {
            return VIEW_TYPE_FIXTURE;
        } else if (itemList.get(index) instanceof SponsorBarViewModelTeaser) {
            return VIEW_TYPE_PRESENTED_BY;
        } else {
            // Anything not matched above, MatchWrapper included, gets the match card type.
            return VIEW_TYPE_MATCH;
        }
    }

    @Override
    public int getItemCount() {
        // Fixture mode never includes the standings button row.
        return isDisplayingFixtures ? super.getItemCount() : super.getItemCount() + showButton;
    }

    /**
     * Clearing isVisible pauses live card updates. The layout manager is released here and must be
     * passed again in onResume before visibility checks or filter scrolling can work.
     */
    public void onPause() {
        isVisible = false;

        if (adView != null) {
            adView.onPause();
        }

        layoutManager = null;
    }

    public void onDestroyView() {
        if (adView != null) {
            // The ad view is released after destruction so later lifecycle calls skip it until a
            // new ad holder is created.
            adView.onDestroyView();
            adView = null;
        }
    }

    /**
     * Counterpart of onPause: it re-enables live updates, resumes the banner and stores the layout
     * manager used for visibility checks and scrolling.
     */
    public void onResume(@Nullable LinearLayoutManager layoutManager) {
        isVisible = true;

        if (adView != null) {
            adView.onResume();
        }

        this.layoutManager = layoutManager;

    }

    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setDisplayMatchDayHeader(boolean displayHeader) {
        this.displayMatchDayHeader = displayHeader;
    }

    public void setItemOffset(int offset) {
        this.itemOffset = offset;
    }

    /**
     * Switches to fixture mode: the sponsor row comes first, then the date ranges, with no
     * headers, ad or button.
     */
    public void setFixturesList(List<DateRange> dateRanges, boolean hideFixtureMatchCount) {
        this.hideFixtureMatchCount = hideFixtureMatchCount;
        this.isDisplayingFixtures = true;
        List<BaseTeaser> itemList = new ArrayList<>();
        addPresentedBy(itemList);
        itemList.addAll(dateRanges);
        setItemList(itemList);
    }

    /**
     * Recomputes filter availability and, unless the user picked a filter, moves to LIVE and
     * refreshes the live count. The id map is rebuilt after the new items are installed so its
     * indexes refer to them.
     */
    public void setMatchWrapperList(@NonNull List<MatchWrapper> matchWrapperList) {
        this.matchWrapperList = matchWrapperList;
        this.isDisplayingFixtures = false;
        // If live filtering is allowed and user hasn't specifically chosen a filter, set it to live filter
        filterOptionsAvailable = shouldDisplayFilteringOptions(matchWrapperList);
        if (filterOptionsAvailable && !manualOverride) {
            activeFilter = FilterOption.Type.LIVE;
            liveMatchCount = MatchWrapperHelper.liveMatchCount(this.matchWrapperList);
        }
        setItemList(buildItemList(this.matchWrapperList));
        updateMatchPositionMap();
    }

    /**
     * Unlike setMatchWrapperList, this keeps the current filter and its availability as they are;
     * filter changes and live updates use it to re-sort and re-header the existing matches.
     */
    private void setMatchWrapperListAnimated(List<MatchWrapper> matchWrapperList) {
        this.matchWrapperList = matchWrapperList;
        this.isDisplayingFixtures = false;
        setItemListAnimated(buildItemList(matchWrapperList));
        updateMatchPositionMap();
    }

    /**
     * Sets up adapter for uses of filters.
     *
     * @param roundMode The mode of round being displayed. This is used to modify texts displayed in UI.
     */
    public void setupForFiltering(Round.Mode roundMode, FilterButtonPresenter filterButtonPresenter) {
        // Without this call shouldDisplayFilteringOptions is always false, and onMatchUpdated
        // stops after refreshing the single card.
        this.roundMode = roundMode;
        this.filterButtonPresenter = filterButtonPresenter;
        allowFiltering = true;
    }

    /**
     * Counts as a user choice, so later setMatchWrapperList calls will not force LIVE. The list is
     * not rebuilt here.
     */
    public void setActiveFilter(FilterOption.Type filterType) {
        this.activeFilter = filterType;
        manualOverride = true;
    }

    public FilterOption.Type getActiveFilter() {
        return activeFilter;
    }

    /**
     * Needs more than two matches today with a known kickoff time and at least one live or
     * suspended match. For example, four timed matches today with one live gives true; two today
     * with one live gives false.
     */
    private boolean shouldDisplayFilteringOptions(List<MatchWrapper> matchWrapperList) {
        if (!allowFiltering) {
            return false;
        }

        int todayMatchCount = 0;
        boolean matchInProgress = false;

        for (MatchWrapper matchWrapper : matchWrapperList) {
            // Matches without a kickoff time never count toward today's total, even when their
            // date is today.
            if (DateTimeHelper.isToday(matchWrapper.getMatchDateTime()) && matchWrapper.hasMatchTime()) {
                ++todayMatchCount;
            }
            if (matchWrapper.isLive() || matchWrapper.isSuspended()) {
                matchInProgress = true;
            }
        }
        // Filtering options are displayed if there are at least 3 games today
        // and there is at least one game in live state.
        return todayMatchCount > 2 && matchInProgress;
    }

    /**
     * Sorts the source list in place, adds headers for the active filter, then adds the ad and
     * lastly the sponsor row. The sponsor goes in last so it ends up at index 0 and the ad's
     * match-based position is worked out before that shift.
     */
    private List<BaseTeaser> buildItemList(List<MatchWrapper> matches) {
        List<BaseTeaser> itemList;

        if (activeFilter == FilterOption.Type.LIVE) {
            // The raw cast means the list must be an ArrayList at runtime; any other List
            // implementation throws here.
            MatchWrapperHelper.sortForLiveFilter((ArrayList) matches);
        } else {
            MatchWrapperHelper.sortByKickOffTime(matches);
        }

        if (activeFilter == FilterOption.Type.DEFAULT) {
            // Date, match-day or group headers take priority over round headers; with none of them
            // the matches are shown bare.
            if (displayDateHeader || displayMatchDayHeader || displayGroupHeader) {
                itemList = addSegmentationHeader(matches, displayDateHeader, displayGroupHeader, displayMatchDayHeader);
            } else if (displayRoundHeader) {
                itemList = addRoundHeader(matches);
            } else {
                itemList = new ArrayList<>(matches);
            }
        } else { // If live filter has been enabled
            // Under LIVE only date headers are used, whatever the configured header flags.
            itemList = addSegmentationHeader(matches, true, false, false);
        }
        addLeaderBoard(itemList);
        addPresentedBy(itemList);
        return itemList;
    }

    /**
     * Walks the sorted matches and emits a round header each time the round's display name
     * changes, then a leg header for every match with its date on the right. For two group matches
     * of one round: round header, leg header marked DOUBLE_BOTTOM, first match, a plain leg
     * header, second match.
     */
    private List<BaseTeaser> addRoundHeader(List<MatchWrapper> matchWrapperList) {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat(DATE_HEADER_FORMAT_SHORT, LanguageHelper.getLocale());
        String currentHeader = "";

        List<BaseTeaser> trimmedItemList = new ArrayList<>();

        for (final MatchWrapper matchWrapper : matchWrapperList) {
            // Matches without a round are left out of the result entirely, not just left without a
            // header.
            if (matchWrapper.getRound() == null) {
                // Cannot display this in round header view. Skip the rest.
                continue;
            }
            String currentRound = matchWrapper.getRound().getDisplayName();
            HeaderTeaser headerTeaser = null;
            if (!currentHeader.equals(currentRound)) {
                headerTeaser = new HeaderTeaser();
                headerTeaser.setTitle(currentRound);
                headerTeaser.setHeaderType(HeaderTeaser.HeaderType.SINGLE_GROUP);

                trimmedItemList.add(headerTeaser);
                currentHeader = currentRound;
            }

            String roundLegName = legNameForMatch(context, matchWrapper);
            if (roundLegName != null) {
                HeaderTeaser roundLeg = new HeaderTeaser();
                // When the leg name equals the round name, as happens for FINAL rounds, the title
                // is left unset so only the date shows and the name is not repeated.
                if (!roundLegName.equals(currentHeader)) {
                    roundLeg.setTitle(roundLegName);
                }

                roundLeg.setRightText(shortDateFormat.format(matchWrapper.getMatchDateTime()));
                // Marked as the lower half of a pair only when it directly follows a new round
                // header.
                if (headerTeaser != null) {
                    roundLeg.setHeaderType(HeaderTeaser.HeaderType.DOUBLE_BOTTOM);
                }
                trimmedItemList.add(roundLeg);
            }
            trimmedItemList.add(matchWrapper);
        }
        return trimmedItemList;
    }

    @Nullable
    private static String legNameForMatch(Context context, MatchWrapper match) {
        if ((context == null) || (match == null) || (match.getRound() == null)) {
            return null;
        }

        RoundDataModel round = match.getRound();
        switch (round.getMode()) {
            case GROUP:
                if (match.getMatchDay() != null) {
                    return match.getMatchDay().getDisplayName();
                }
                break;
            case KNOCK_OUT:
                if (match.getLegModel() != null) {
                    return match.getLegModel().getName();
                }
                break;
            case FINAL:
                return round.getDisplayName();
            default:
                break;
        }

        return null;
    }

    @NonNull
    private List<BaseTeaser> addSegmentationHeader(List<MatchWrapper> matchWrapperList, boolean displayDateHeader, boolean displayGroupHeader, boolean displayMatchDay) {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat(DATE_HEADER_FORMAT, LanguageHelper.getLocale());
        String currentHeader = "";
        String currentGroup = "";
        String currentMatchDay = "";
        List<HeaderTeaser> headerList = new ArrayList<>();

        // Get a map of the match dates then sort them by relevant display group and then add them.
        if (displayDateHeader && displayGroupHeader) {
            // Buckets matches by formatted date in first-seen order, sorts each bucket by group
            // name, and rewrites the given list bucket by bucket. Matches without a date fall out
            // of the list in this branch.
            Map<String, List<MatchWrapper>> timeMatchWrapperMap = new LinkedHashMap<>();

            for (MatchWrapper matchWrapper : matchWrapperList) {
                if (matchWrapper.getMatchDateTime() != null) {
                    String formattedDate = shortDateFormat.format(matchWrapper.getMatchDateTime());
                    if (timeMatchWrapperMap.get(formattedDate) != null) {
                        List<MatchWrapper> existingMatches = timeMatchWrapperMap.get(formattedDate);
                        existingMatches.add(matchWrapper);
                    } else {
                        List<MatchWrapper> matchWrapperDateList = new ArrayList<>();
                        matchWrapperDateList.add(matchWrapper);
                        timeMatchWrapperMap.put(formattedDate, matchWrapperDateList);
                    }
                }
            }

            matchWrapperList.clear();

            // Re-add the matches date by date
            for (Map.Entry<String, List<MatchWrapper>> stringListEntry : timeMatchWrapperMap.entrySet()) {
                // Sort for this date by group
                Collections.sort(stringListEntry.getValue(), (o1, o2) -> {
                    GroupDataModel group1 = o1.getGroupTeaser();
                    GroupDataModel group2 = o2.getGroupTeaser();

                    // A match without a group compares equal to everything; Collections.sort is
                    // stable, so such matches keep their relative order.
                    if (group1 == null || group2 == null) {
                        return 0;
                    }

                    return group1.getDisplayName().compareTo(group2.getDisplayName());
                });

                // Add matches for this date to the main list (already grouped by group)
                matchWrapperList.addAll(matchWrapperList.size(), stringListEntry.getValue());
            }
        }

        if (!displayDateHeader && !displayMatchDay && !displayGroupHeader) {
            // With no header kind requested, the matches are returned unchanged as a new list.
            return new ArrayList<BaseTeaser>(matchWrapperList);
        }

        // Put date, match day and group headers in a separate ArrayList, each remembering the index of the match it precedes
        for (int i = 0; i < matchWrapperList.size(); i++) {
            // A missing date or match day becomes an empty key. Because the running keys start
            // empty, leading matches with no date or match day get no header.
            String headerDate = matchWrapperList.get(i).getMatchDateTime() != null ? shortDateFormat.format(matchWrapperList.get(i).getMatchDateTime()) : "";
            String headerMatchDay = (matchWrapperList.get(i).getMatchDay() != null && matchWrapperList.get(i).getMatchDay().getDisplayName() != null) ? matchWrapperList.get(i).getMatchDay().getDisplayName() : "";
            GroupDataModel group = matchWrapperList.get(i).getGroupTeaser();

            // For a shared index, headers are added in the order date, match day, group, and that
            // is their top-to-bottom order after insertion.
            if (displayDateHeader) {
                currentHeader = addHeader(currentHeader, headerDate, i, headerList);
            }
            if (displayMatchDay) {
                currentMatchDay = addHeader(currentMatchDay, headerMatchDay, i, headerList);
            }
            if (displayGroupHeader) {
                // Group headers are only produced under the DEFAULT filter.
                if (activeFilter == FilterOption.Type.DEFAULT) {
                    currentGroup = addGroupHeader(currentGroup, group, i, headerList);
                }
            }
        }

        // Create new list with matches only - we will add headers in next step
        List<BaseTeaser> itemListWithDateHeaders = new ArrayList<>(matchWrapperList);

        // Headers are inserted in ascending index order, so each earlier insertion shifts the next
        // target by one. With headers at match indexes 0, 0 and 3, they go to 0, 1 and 5, giving
        // H, H, m0, m1, m2, H, m3.
        for (int i = 0; i < headerList.size(); i++) {
            HeaderTeaser previousHeader = null;
            if (i > 0) {
                previousHeader = headerList.get(i - 1);
            }
            HeaderTeaser currentHeader2 = headerList.get(i);
            HeaderTeaser nextHeader = null;
            if (i < headerList.size() - 1) {
                nextHeader = headerList.get(i + 1);
            }
            // Check if there is another header at the same position above or below this one
            if (nextHeader != null && nextHeader.getPosition() == currentHeader2.getPosition()) {
                currentHeader2.setHeaderType(HeaderTeaser.HeaderType.DOUBLE_TOP);
            }
            if (previousHeader != null && currentHeader2.getPosition() == previousHeader.getPosition()) {
                currentHeader2.setHeaderType(HeaderTeaser.HeaderType.DOUBLE_BOTTOM);
            }

            // Indexes into matchWrapperlist need to be increased by one every iteration to account for the extra items in the list along the way.
            itemListWithDateHeaders.add(currentHeader2.getPosition() + i, currentHeader2);
        }

        return itemListWithDateHeaders;
    }

    /**
     * Adds a header only when the key differs from the running one and returns the new running
     * key; TextUtils.equals treats two nulls as equal.
     */
    private String addHeader(String currentHeader, String headerDate, int index, List<HeaderTeaser> headerList) {
        if (!TextUtils.equals(currentHeader, headerDate)) {
            currentHeader = headerDate;
            HeaderTeaser headerTeaser = new HeaderTeaser();

            headerTeaser.setTitle(headerDate);
            headerTeaser.setPosition(index);
            headerTeaser.setHeaderType(HeaderTeaser.HeaderType.SINGLE_GROUP);

            headerList.add(headerTeaser);
        }
        return currentHeader;
    }

    /**
     * A null group neither adds a header nor resets the running group, so a match after a
     * groupless match in the same group does not get a repeated header.
     */
    private String addGroupHeader(String currentHeader, GroupDataModel groupTeaser, int index, List<HeaderTeaser> headerList) {
        if (groupTeaser != null && !TextUtils.equals(currentHeader, groupTeaser.getDisplayName())) {
            currentHeader = groupTeaser.getDisplayName();
            GroupHeaderTeaser groupHeaderTeaser = new GroupHeaderTeaser();
            groupHeaderTeaser.setTitle(currentHeader);
            groupHeaderTeaser.setGroupTeaser(groupTeaser);
            groupHeaderTeaser.setPosition(index);
            groupHeaderTeaser.setHeaderType(HeaderTeaser.HeaderType.SINGLE_GROUP);

            headerList.add(groupHeaderTeaser);
        }
        return currentHeader;
    }

    /**
     * Places the banner right after the fourth match. For H, m1, m2, H, m3, m4, m5, the fourth
     * match is at index 5, so the ad goes to index 6 before m5. With fewer than four matches, or
     * when the fourth is the last item, the ad is appended.
     */
    private void addLeaderBoard(@NonNull List<BaseTeaser> list) {
        if (adViewModelTeaser == null) {
            return;
        }

        int matchPosition = 0;
        boolean foundMidPosition = false;
        int leaderBoardSplitPosition = -1;
        for (BaseTeaser baseTeaser : list) {
            if (baseTeaser instanceof MatchWrapper) {
                matchPosition++;
            }
            if (matchPosition == 4) {
                // indexOf finds the first element equal to this teaser, which is the one being
                // visited unless an earlier element is equal to it.
                leaderBoardSplitPosition = list.indexOf(baseTeaser);
                foundMidPosition = true;
                break;
            }
        }

        if (!foundMidPosition) {
            list.add(list.size(), adViewModelTeaser);
            return;
        }

        if ((leaderBoardSplitPosition + 1) >= list.size()) {
            list.add(list.size(), adViewModelTeaser);
            return;
        }

        leaderBoardSplitPosition += 1;
        list.add(leaderBoardSplitPosition, adViewModelTeaser);
    }

    /**
     * Always placed at index 0; getTopHeaderPosition relies on the sponsor being the first item
     * when present.
     */
    private void addPresentedBy(@NonNull List<BaseTeaser> list) {
        if (sponsorBarViewModelTeaser != null) {
            list.add(0, sponsorBarViewModelTeaser);
        }
    }

    //finds nearest match from the fixture to the current time (look into past and future)
    public int getNearestMatchPosition() {
        // Returns an item-list index. It scans timed matches for the smallest absolute distance
        // from now, and a strict comparison keeps the earlier match on ties. For example, at
        // 15:00, matches at 12:00 and 19:00 are 3 and 4 hours away, so 12:00 wins.
        Long distance = Long.MAX_VALUE;
        Calendar compareCalendar = Calendar.getInstance();
        Calendar minMatchCalendar = Calendar.getInstance();
        int minPosition = -1;

        for (BaseTeaser baseTeaser : itemList) {
            if (baseTeaser instanceof MatchWrapper) {
                MatchWrapper matchWrapper = (MatchWrapper) baseTeaser;
                if (matchWrapper.getMatchDateTime() != null && matchWrapper.hasMatchTime()) {
                    minMatchCalendar.setTime(matchWrapper.getMatchDateTime());
                    Long fixtureDistanceFromNow = Math.abs(minMatchCalendar.getTimeInMillis() - compareCalendar.getTimeInMillis());
                    int comparison = fixtureDistanceFromNow.compareTo(distance);
                    if (comparison < 0) {
                        minPosition = itemList.indexOf(baseTeaser);
                        distance = fixtureDistanceFromNow;
                    }
                }
            }
        }

        // With no timed match the result is 0.
        if (minPosition == -1) {
            minPosition = 0;
        } else if (displayDateHeader) {
            SimpleDateFormat shortDateFormat = new SimpleDateFormat(DATE_HEADER_FORMAT, LanguageHelper.getLocale());
            MatchWrapper nearestMatch = (MatchWrapper) itemList.get(minPosition);
            // Find the header matching nearest fixture's match day
            String matchDate = shortDateFormat.format(nearestMatch.getMatchDateTime());
            // The loop does not stop at the first hit, so if several headers share the date title,
            // the last one is returned.
            for (BaseTeaser baseTeaser : itemList) {
                if (baseTeaser instanceof HeaderTeaser) {
                    HeaderTeaser headerTeaser = (HeaderTeaser) baseTeaser;
                    if (TextUtils.equals(matchDate, headerTeaser.getTitle())) {
                        minPosition = itemList.indexOf(baseTeaser);
                    }
                }
            }
        } else {
            //set the position of a header just above the match as minPosition when not displayDateHeader
            if (minPosition >= 2 && getItemViewType(minPosition - 2) == VIEW_TYPE_HEAD) {
                minPosition -= 2;
            } else if (minPosition >= 1 && getItemViewType(minPosition - 1) == VIEW_TYPE_HEAD) {
                minPosition -= 1;
            }
        }
        return minPosition;
    }

    private int getTopHeaderPosition() {
        // Adapter position of the first header: the offset plus one when a sponsor row sits at the
        // top.
        return itemOffset + (sponsorBarViewModelTeaser != null ? 1 : 0);
    }

    /**
     * Must run after the item list is replaced, because onMatchUpdated uses these indexes to swap
     * cards in place.
     */
    private void updateMatchPositionMap() {
        matchIdPositionMap.clear();
        for (int i = 0; i < itemList.size(); i++) {
            BaseTeaser item = itemList.get(i);
            if (item instanceof MatchWrapper) {
                MatchWrapper matchWrapper = (MatchWrapper) item;
                if (!matchIdPositionMap.containsKey(matchWrapper.getId())) {
                    matchIdPositionMap.put(matchWrapper.getId(), i);
                }
            }
        }
    }

    /**
     * Ignores updates while paused. It replaces the card at the mapped index if that slot still
     * holds a match, and notifies only when the row is on screen; off-screen rows pick up the new
     * item when bound. Filter handling follows.
     */
    public void onMatchUpdated(@Nullable MatchWrapper matchWrapper) {
        if (!isVisible || matchWrapper == null) {
            return;
        }
        Integer itemPosition = matchIdPositionMap.get(matchWrapper.getId());
        if (itemPosition != null && itemList.size() > itemPosition && itemList.get(itemPosition) != null && itemList.get(itemPosition) instanceof MatchWrapper) {
            // there was an item in the list that was an active match and was updated properly
            itemList.set(itemPosition, matchWrapper);
            int adapterPosition = itemPosition + itemOffset;
            if ((layoutManager != null) && (layoutManager.findFirstVisibleItemPosition() <= adapterPosition) && (layoutManager.findLastVisibleItemPosition() >= adapterPosition)) {
                // if the view is currently visible, need to invalidate
                notifyItemChanged(adapterPosition);
            }
        }

        // Filter state is only reconsidered when filtering was set up and the updated match
        // belongs to the source list.
        if (!allowFiltering || !matchWrapperList.contains(matchWrapper)) {
            // No filtering allowed or updated match not in list
            return;
        }

        // needAdjustHeader is true only when availability flips on this update, so the filter
        // button is shown or hidden once per change, not on every update.
        boolean needAdjustHeader = filterOptionsAvailable != shouldDisplayFilteringOptions(matchWrapperList);
        filterOptionsAvailable = shouldDisplayFilteringOptions(matchWrapperList);

        if (filterButtonPresenter != null && needAdjustHeader) {
            // Availability turning on offers a button under DEFAULT to switch to LIVE. Under LIVE,
            // the top header is refreshed so its chips appear and the button is hidden.
            if (filterOptionsAvailable) {
                if (activeFilter == FilterOption.Type.DEFAULT) {
                    filterButtonPresenter.displayFilterButton(R.string.core_lib_matches_draws_filter_enable_hint, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onFilterChanged(FilterOption.Type.LIVE);
                            filterButtonPresenter.hideFilterButton();
                        }
                    });
                } else {
                    notifyItemChanged(getTopHeaderPosition());
                    filterButtonPresenter.hideFilterButton();
                }
            }
            if (!filterOptionsAvailable && activeFilter == FilterOption.Type.DEFAULT) {
                filterButtonPresenter.hideFilterButton();
            }
        }

        // The live count is compared before being overwritten; a change, say from 3 live to 2,
        // means the live ordering is out of date.
        boolean changedLiveMatchCount = liveMatchCount != MatchWrapperHelper.liveMatchCount(matchWrapperList);

        // Update live match count.
        liveMatchCount = MatchWrapperHelper.liveMatchCount(matchWrapperList);

        // Things changed, the list needs re-generating
        if ((activeFilter == FilterOption.Type.LIVE) && changedLiveMatchCount) {
            // The first visible position is captured before the animated rebuild and restored
            // afterwards, so the viewport does not jump while live matches reorder.
            int firstVisibleItemPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1;
            setMatchWrapperListAnimated(matchWrapperList);
            if (layoutManager != null) {
                layoutManager.scrollToPosition(firstVisibleItemPosition);
            }
        }

        // No live matches left while the live filter is active: offer switching back to the default filter
        if (changedLiveMatchCount && !filterOptionsAvailable && liveMatchCount == 0 && activeFilter == FilterOption.Type.LIVE) {
            // Refreshing the top header removes the chips, since the bind condition no longer
            // holds with no live matches; the hint text depends on whether the round has groups.
            notifyItemChanged(getTopHeaderPosition());

            if (Round.Mode.GROUP.equals(roundMode)) {
                filterButtonPresenter.displayFilterButton(R.string.core_lib_matches_draws_filter_disable_hint, v -> {
                    onFilterChanged(FilterOption.Type.DEFAULT);
                    filterButtonPresenter.hideFilterButton();
                });
            } else {
                filterButtonPresenter.displayFilterButton(R.string.core_lib_matches_draws_filter_disable_hint_no_groups, v -> {
                    onFilterChanged(FilterOption.Type.DEFAULT);
                    filterButtonPresenter.hideFilterButton();
                });
            }
        }
    }

    @Override
    public void onFilterChanged(FilterOption.Type filterType) {
        if (this.activeFilter != filterType) {
            this.activeFilter = filterType;
            manualOverride = filterOptionsAvailable && activeFilter == FilterOption.Type.DEFAULT;
            if (filterButtonPresenter != null) {
                filterButtonPresenter.hideFilterButton();
            }
            setMatchWrapperListAnimated(matchWrapperList);

            // Expects a layout manager from onResume or setLayoutManager. LIVE scrolls to the top,
            // and DEFAULT scrolls so the header of the match nearest to now is first on screen.
            if (this.activeFilter == FilterOption.Type.LIVE) {
                layoutManager.scrollToPosition(0);
            } else {
                layoutManager.scrollToPositionWithOffset(getNearestMatchPosition(), 0);
            }
        }
    }

    /**
     * Returns the list of filters that should be displayed for the given round mode.
     *
     * @param roundMode Group matches will allow group filtering, other will only display filter by kickoff times.
     */
    private List<FilterOption> buildFilterOptions(Round.Mode roundMode) {
        // LIVE is always first; the label of the DEFAULT option depends on whether the round has
        // groups.
        final List<FilterOption> filterOptionList = new ArrayList<>();

        // Live filter is always displayed.
        filterOptionList.add(new FilterOption(FilterOption.Type.LIVE, R.string.core_lib_matches_draws_filter_live));

        if (Round.Mode.GROUP.equals(roundMode)) {
            filterOptionList.add(new FilterOption(FilterOption.Type.DEFAULT, R.string.core_lib_matches_draws_filter_default_group));
        } else {
            filterOptionList.add(new FilterOption(FilterOption.Type.DEFAULT, R.string.core_lib_matches_draws_filter_default_kickoff));
        }

        return filterOptionList;
    }

    /**
     * Implemented by the host to show a hint button outside the list. The adapter passes a
     * listener that switches the filter and hides the button, and it hides the button itself when
     * the options change.
     */
    public interface FilterButtonPresenter {
        void displayFilterButton(@StringRes int hint, View.OnClickListener clickListener);

        void hideFilterButton();
    }

    /**
     * Lets the host find out whether the current filter came from a user choice and not from the
     * automatic switch to LIVE.
     */
    public boolean isManualOverride() {
        return manualOverride;
    }
}
