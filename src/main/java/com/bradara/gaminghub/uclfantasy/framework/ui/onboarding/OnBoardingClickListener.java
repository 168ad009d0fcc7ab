/*
 * Turns a click on an onboarding view into a call on OnBoardingFragment. The variant fixed at
 * construction picks the handler: 0 next, 1 skip, 2 back, 3 login, and any other value close. One
 * class can therefore serve several buttons.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.onboarding;

import android.view.View;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int variant;
    public final OnBoardingFragment fragment;

    public OnBoardingClickListener(OnBoardingFragment onBoardingFragment, int variant) {
        this.variant = variant;
        this.fragment = onBoardingFragment;
    }

    @Override
    public final void onClick(View view) {
        // The variant picks which click handler of the fragment is called.
        switch (variant) {
            case 0:
                OnBoardingFragment.onNextClick(fragment, view);
                return;
            case 1:
                OnBoardingFragment.onSkipClick(fragment, view);
                return;
            case 2:
                OnBoardingFragment.onBackClick(fragment, view);
                return;
            case 3:
                OnBoardingFragment.onLoginClick(fragment, view);
                return;
            // Values outside 0 to 3, such as 4 or -1, all go to the close handler.
            default:
                OnBoardingFragment.onCloseClick(fragment, view);
                return;
        }
    }
}
