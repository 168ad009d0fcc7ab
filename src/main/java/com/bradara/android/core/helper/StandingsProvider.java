/*
 * A process-wide singleton that polls group-stage standings and pushes them to subscribed
 * listeners. startUpdater or runUpdater schedule an update task through BaseUpdater, and that task
 * runs loadStandings. For each competition whose active round is in group mode, it fetches
 * standings while a live match is running, then stores them by group id, notifies listeners and
 * reschedules itself. While no active rounds are known, it asks RoundsProvider for the rounds of
 * each allowed competition through initialize, then retries later. When every known round is
 * outside the group phase, the pending task is cancelled and polling stops.
 */
package com.bradara.android.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.ApiClient;
import com.bradara.android.core.api.match.model.Round;
import com.bradara.android.core.api.standings.model.GroupStandings;
import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.android.core.component.data.RoundWithMatchdays;
import com.bradara.android.core.rest.settings.SettingsHelper;
import com.bradara.android.core.service.MatchPollingService;
import com.bradara.feature.common.datamodels.competition.Competition;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StandingsProvider extends BaseUpdater {

    public interface Listener {
        void onStandingsUpdated(GroupStandings standings);
    }

    /**
     * Maps a competition id to the active round last reported by initialize; loadStandings reads
     * it to decide whether to fetch.
     */
    private final Map<String, Round> activeRounds = new HashMap<>();
    /**
     * Maps a competition id to a map from group id to that group's standings.
     */
    private final Map<String, Map<String, GroupStandings>> standingsMap = new HashMap<>();
    /**
     * Backed by a ConcurrentHashMap, so listeners can subscribe or unsubscribe while
     * updateStandings is iterating without a ConcurrentModificationException.
     */
    private final Set<Listener> listenerSet = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
    private final Context context;
    private static volatile StandingsProvider instance;

    private StandingsProvider(@NonNull Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        setUpdateRunnable();
    }

    private void loadStandings() {
        if (context != null) {
            boolean hasGroupPhase = false;
            for (String competitionId : activeRounds.keySet()) {
                if (Round.Mode.GROUP.equals(activeRounds.get(competitionId).getMode())) {
                    hasGroupPhase = true;
                    // Standings are fetched only during a live match; otherwise the next poll is
                    // scheduled after the long interval.
                    if (MatchPollingService.isLiveMatchRunning()) {
                        Disposable disposable = ApiClient.getInstance().getStandings()
                                .loadStandingsForCompetition(competitionId, UefaCoreConfiguration.get().getCurrentSeason(), null, null)
                                .subscribe(standings -> {
                                    Map<String, GroupStandings> groupStandingsMap = standingsMap.get(competitionId);
                                    if (groupStandingsMap == null) {
                                        // The first response for a competition creates its map,
                                        // which is stored in standingsMap further down.
                                        groupStandingsMap = new HashMap<>();
                                    }
                                    // Clearing first ensures that groups missing from the new
                                    // response are dropped rather than kept stale.
                                    groupStandingsMap.clear();
                                    for (GroupStandings groupStandings :
                                            standings) {
                                        groupStandingsMap.put(groupStandings.getGroup().getId(), groupStandings);
                                    }
                                    updateStandings(groupStandingsMap);
                                    standingsMap.put(competitionId, groupStandingsMap);
                                    runUpdater(getSemiLongUpdateInterval());
                                }, throwable -> runUpdater(getSemiLongUpdateInterval()));
                        getDisposables().add(disposable);
                    } else {
                        runUpdater(getLongUpdateInterval());
                    }
                }
            }

            // With no rounds known, rounds are requested for each allowed competition, and the
            // next poll is scheduled after the semi long interval.
            if(activeRounds.isEmpty()){
                for(Competition competition : SettingsHelper.getAllowedCompetitionsForStandings(context)) {
                    initialize(competition.getCompetitionId());
                }
                runUpdater(getSemiLongUpdateInterval());
            }else if(!hasGroupPhase){
                // No group phase is active, so the pending task is removed; polling restarts only
                // when runUpdater or startUpdater is called again.
                getHandler().removeCallbacks(getUpdateTask());
            }
        }
    }

    private void setUpdateRunnable() {
        setUpdateTask(new StandingsProviderUpdateRunnable());
    }

    private int getLongUpdateInterval() {

        // One minute, used when no live match is running.
        return 60 * 1000;
    }

    private int getSemiLongUpdateInterval() {
        // Twenty seconds, used after each fetch attempt and while rounds are still unknown.
        return 20 * 1000;
    }

    private void updateStandings(@NonNull Map<String, GroupStandings> newGroupStandingsMap) {
        for (Listener listener :
                listenerSet) {
            for (Map.Entry<String, GroupStandings> standingsEntry :
                    newGroupStandingsMap.entrySet()) {
                // Every listener gets one call per group; for example, two listeners and eight
                // groups give sixteen callbacks.
                listener.onStandingsUpdated(standingsEntry.getValue());
            }
        }
    }

    public static StandingsProvider with(@NonNull Context context) {
        // Double-checked locking on the volatile field creates the instance once; later calls
        // ignore their context argument.
        if (instance == null) {
            synchronized (StandingsProvider.class) {
                if (instance == null) {
                    instance = new StandingsProvider(context);
                }
            }
        }
        return instance;
    }

    public void initialize(String competitionId) {
        Disposable disposable = RoundsProvider.with().getRounds(competitionId)
                .subscribe(roundWithMatchdays -> {
                    if (roundWithMatchdays != null) {
                        for (RoundWithMatchdays roundWithMatchday : roundWithMatchdays) {
                            if (roundWithMatchday.getRound().getActive()) {
                                // The stored round is replaced only when it is missing or
                                // different. If several rounds are active, the last one in the
                                // list wins.
                                if (!activeRounds.containsKey(competitionId) || !roundWithMatchday.getRound().equals(activeRounds.get(competitionId))) {
                                    activeRounds.put(competitionId, roundWithMatchday.getRound());
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // Rounds stay unknown; the next poll requests them again.
                });

        getDisposables().add(disposable);
    }

    public void runUpdater(int delayInMillis) {
        // Recreates the task if it was cleared, so scheduling always has something to run.
        if (getUpdateTask() == null) {
            setUpdateRunnable();
        }
        scheduleUpdate(delayInMillis);
    }

    public void startUpdater() {
        // The first poll runs after one second.
        runUpdater(1000);
    }

    public void subscribe(Listener listener) {
        listenerSet.add(listener);
    }

    public void unsubscribe(Listener listener) {
        listenerSet.remove(listener);
    }

    public final class StandingsProviderUpdateRunnable implements Runnable {

        private StandingsProviderUpdateRunnable() {
        }

        @Override
        public void run() {
            loadStandings();
        }
    }
}
