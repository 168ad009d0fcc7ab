/*
 * Routes clicks on sponsor views of a SplashFragment to one of two static handlers. The handler is
 * chosen by the mode fixed at construction, and each call passes along the fragment, the sponsor
 * and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.splash;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor;

public final class SponsorClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashFragment fragment;
    public final Sponsor sponsor;

    public SponsorClickListener(SplashFragment splashFragment, Sponsor sponsor, int i) {
        this.mode = i;
        this.fragment = splashFragment;
        this.sponsor = sponsor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SplashFragment$loadPS5$1.onSponsorImageClick(this.fragment, this.sponsor, view);
                return;
            // Any mode other than 0 counts as a label click: 1, 5 and -1 all end up here.
            default:
                SplashFragment$loadPS5$1.onSponsorLabelClick(this.fragment, this.sponsor, view);
                return;
        }
    }
}
