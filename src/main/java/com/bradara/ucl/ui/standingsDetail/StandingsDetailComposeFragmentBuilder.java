/*
 * Stores a GroupDataModelImpl in a Bundle for StandingsDetailComposeFragment and later copies the
 * fragment's arguments back into its fields. The constructor writes a marker flag before handing
 * the model to the custom bundler; injectArguments treats that marker as proof the required model
 * is present, then unwraps it with Parceler.
 */
package com.bradara.ucl.ui.standingsDetail;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl;
import com.bradara.feature.match.ui.data.legacy.GroupDataModel;
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl;

import org.parceler.Parcels;

/**
 * A builder class to set arguments to the Fragment {@link StandingsDetailComposeFragment}
 * and to inject them back into it.
 */

public final class StandingsDetailComposeFragmentBuilder {

	/**
	 * injectArguments reads the fragment's own arguments, not this field, so this bundle must
	 * become those arguments first.
	 */
	public final Bundle bundle = new Bundle();


	public StandingsDetailComposeFragmentBuilder ( GroupDataModelImpl groupDataModel ) {
		// Flags that groupDataModel was stored through the custom bundler
		this.bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupDataModel", true);
		ParcelerArgsBundler.a(bundle, groupDataModel, "groupDataModel");		
	}


	public static final void injectArguments(StandingsDetailComposeFragment fragment) {
		final Bundle bundle = fragment.getArguments();

        // A fragment created without arguments fails here before any field is touched.
        if (null == bundle) {
             throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }


        // Optional: topLevel keeps its current value when the key is absent.
        if (bundle.containsKey("hasBottomNavigation")) {
            fragment.topLevel = bundle.getBoolean("hasBottomNavigation");
        }
		// getBoolean gives false for a missing key, so standingsDataModel stays unset unless its
		// marker is true.
		if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.standingsDataModel")) {
            fragment.standingsDataModel = (IGroupStandingsDataModelImpl)(Parcels.unwrap( bundle.getParcelable("standingsDataModel") ));
		}


		// The check looks only at the marker key; the cast below then assumes the stored object
		// unwraps to a GroupDataModelImpl.
		if (!bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupDataModel")) {
            throw new IllegalStateException("required argument groupDataModel is not set");
        }
        fragment.groupDataModel = (GroupDataModelImpl)(Parcels.unwrap( bundle.getParcelable("groupDataModel") ));

	}

}
