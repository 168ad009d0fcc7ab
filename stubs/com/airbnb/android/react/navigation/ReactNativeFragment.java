// Stand-in for airbnb native-navigation (not served by any registry here): a fragment showing one React
// Native module, run by the instance manager given to ReactNavigationCoordinator.
package com.airbnb.android.react.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

/**
 * Shows one React Native module: newInstance packs its name and props into the arguments,
 * onCreateView runs them on the coordinator's shared instance manager (leaving the root view empty
 * when that manager is null), and onDestroyView unmounts the module.
 */
public class ReactNativeFragment extends Fragment {

    private static final String ARG_MODULE_NAME = "REACT_MODULE_NAME";
    private static final String ARG_PROPS = "REACT_PROPS";

    private ReactRootView reactRootView;

    public static ReactNativeFragment newInstance(String moduleName, Bundle props) {
        Bundle args = new Bundle();
        args.putString(ARG_MODULE_NAME, moduleName);
        args.putBundle(ARG_PROPS, props);
        ReactNativeFragment fragment = new ReactNativeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reactRootView = new ReactRootView(requireContext());
        ReactInstanceManager manager = ReactNavigationCoordinator.sharedInstance.getReactInstanceManager();
        Bundle args = requireArguments();
        if (manager != null) {
            reactRootView.startReactApplication(manager, args.getString(ARG_MODULE_NAME), args.getBundle(ARG_PROPS));
        }
        return reactRootView;
    }

    @Override
    public void onDestroyView() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        super.onDestroyView();
    }
}
