/*
 * Performs field injection for TransferSearchFilterFragment. It holds four providers, and when
 * injectMembers runs it takes one value from each and writes it into the fragment. The preference
 * manager is set through SystemInsetAwareFragment_MembersInjector, while track, popup message and
 * team manager are set by the static methods here.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.BottomPopupMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransferSearchFilterFragment_MembersInjector implements MembersInjector<TransferSearchFilterFragment> {
    private final Provider<BottomPopupMessage> bottomPopupMessageProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<TeamManager> teamManagerProvider;
    private final Provider<Track> trackProvider;

    /**
     * Parameter order is preferences, track, popup message, team manager, which differs from the
     * field order above; create passes them through unchanged.
     */
    public TransferSearchFilterFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<BottomPopupMessage> provider3, Provider<TeamManager> provider4) {
        this.prefManagerProvider = provider;
        this.trackProvider = provider2;
        this.bottomPopupMessageProvider = provider3;
        this.teamManagerProvider = provider4;
    }

    public static MembersInjector<TransferSearchFilterFragment> create(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<BottomPopupMessage> provider3, Provider<TeamManager> provider4) {
        return new TransferSearchFilterFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @InjectedFieldSignature
    public static void injectBottomPopupMessage(TransferSearchFilterFragment transferSearchFilterFragment, BottomPopupMessage bottomPopupMessage) {
        transferSearchFilterFragment.bottomPopupMessage = bottomPopupMessage;
    }

    /**
     * The ManageTeamManager qualifier marks that this field takes the TeamManager bound under that
     * qualifier, not an unqualified one.
     */
    @ManageTeamManager
    @InjectedFieldSignature
    public static void injectTeamManager(TransferSearchFilterFragment transferSearchFilterFragment, TeamManager teamManager) {
        // Assigning directly from this class requires the fragment's fields to be visible within
        // the package.
        transferSearchFilterFragment.teamManager = teamManager;
    }

    @InjectedFieldSignature
    public static void injectTrack(TransferSearchFilterFragment transferSearchFilterFragment, Track track) {
        transferSearchFilterFragment.track = track;
    }

    /**
     * Each provider's get is called once per injection, so whether the fragment receives a shared
     * or a fresh object depends on how each type is bound.
     */
    public void injectMembers(TransferSearchFilterFragment transferSearchFilterFragment) {
        // The preference manager is set first, then track, popup message and team manager in that
        // order.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(transferSearchFilterFragment, this.prefManagerProvider.get());
        injectTrack(transferSearchFilterFragment, this.trackProvider.get());
        injectBottomPopupMessage(transferSearchFilterFragment, this.bottomPopupMessageProvider.get());
        injectTeamManager(transferSearchFilterFragment, this.teamManagerProvider.get());
    }
}
