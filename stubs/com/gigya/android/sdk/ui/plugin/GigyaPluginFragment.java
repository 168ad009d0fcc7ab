// Stand-in for the Gigya Android SDK (not served by any registry here): the fragment that hosts the
// screen-sets; the app only hands it permission results, which the Fragment base class takes.
package com.gigya.android.sdk.ui.plugin;

import androidx.fragment.app.Fragment;

public class GigyaPluginFragment extends Fragment {
}
