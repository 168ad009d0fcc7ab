/*
 * Fills the dependency fields of an already created CreatePlayerFilterFragment: the injector holds
 * one Provider per dependency, and injectMembers pulls a value from each and writes it into the
 * fragment through static inject helpers. The preference manager is written by the helper of
 * SystemInsetAwareFragment_MembersInjector, while the other four fields are set by helpers in this
 * class. Only the team manager is requested under the CreateTeamManager qualifier.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Records that one injected dependency carries the CreateTeamManager qualifier, so the TeamManager
 * looked up is the qualified binding rather than an unqualified one.
 */
@QualifierMetadata("com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager")
@DaggerGenerated
public final class CreatePlayerFilterFragment_MembersInjector implements MembersInjector<CreatePlayerFilterFragment> {
    /**
     * Providers are kept unresolved and get() is called only inside injectMembers, so each
     * injection asks every provider again, and whether it hands back a new or shared instance
     * depends on that provider's binding.
     */
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

    private final Provider<Store> storeProvider;

    private final Provider<TeamManager> teamManagerProvider;

    private final Provider<Track> trackProvider;

    public CreatePlayerFilterFragment_MembersInjector(
            Provider<PreferenceManager> prefManagerProvider,
            Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
            Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider,
            Provider<Track> trackProvider) {
        this.prefManagerProvider = prefManagerProvider;
        this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
        this.storeProvider = storeProvider;
        this.teamManagerProvider = teamManagerProvider;
        this.trackProvider = trackProvider;
    }

    /**
     * Static entry point for building the injector; it only forwards the five providers to the
     * constructor in the same order.
     */
    public static MembersInjector<CreatePlayerFilterFragment> create(
            Provider<PreferenceManager> prefManagerProvider,
            Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
            Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider,
            Provider<Track> trackProvider) {
        return new CreatePlayerFilterFragment_MembersInjector(prefManagerProvider, playerViewTextFormatterProvider, storeProvider, teamManagerProvider, trackProvider);
    }

    /**
     * Writes the inherited prefManager field first, then formatter, store, team manager and track;
     * each helper is a plain field assignment from another class, so these fields cannot be
     * private in the fragment.
     */
    public void injectMembers(CreatePlayerFilterFragment instance) {
        com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectPlayerViewTextFormatter(instance, playerViewTextFormatterProvider.get());
        injectStore(instance, storeProvider.get());
        injectTeamManager(instance, teamManagerProvider.get());
        injectTrack(instance, trackProvider.get());
    }

    @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.playerViewTextFormatter")
    public static void injectPlayerViewTextFormatter(CreatePlayerFilterFragment instance,
            PlayerViewTextFormatter playerViewTextFormatter) {
        instance.playerViewTextFormatter = playerViewTextFormatter;
    }

    @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.store")
    public static void injectStore(CreatePlayerFilterFragment instance, Store store) {
        instance.store = store;
    }

    /**
     * The qualifier here must match the one on the fragment's teamManager field, since it decides
     * which TeamManager binding fills it.
     */
    @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.teamManager")
    @CreateTeamManager
    public static void injectTeamManager(CreatePlayerFilterFragment instance, TeamManager teamManager) {
        instance.teamManager = teamManager;
    }

    @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.track")
    public static void injectTrack(CreatePlayerFilterFragment instance, Track track) {
        instance.track = track;
    }
}
