package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The {@link SMInAppContentHtmlFragment} provides a space in your app where you can send and receive content.
 */
public class SMInAppContentHtmlFragment extends SMInAppContentFragment {

	/**
	 * A count of -1 requests all messages.
	 */
	public static SMInAppContentHtmlFragment newInstance(String category) {
		return SMInAppContentHtmlFragment.newInstance(category, -1);
	}

	/**
	 * Create a new instance of {@link SMInAppContentHtmlFragment}
	 * @param category the category of the fragment. You have to set the category in the result setting of your campaign.
	 * @param count The number of messages you want to have. -1, all messages, 1 only the most recent one, ...
	 * @return A new instance of {@link SMInAppContentHtmlFragment}
	 */
	public static SMInAppContentHtmlFragment newInstance(String category, int count) {
		SMInAppContentHtmlFragment fragment = null;
		try {
			if (category == null) {
				SMLog.d("SM_SDK", "Argument 'category' cannot be null");
				return null;
			} else if (count < -1 || count ==0) {
				SMLog.d("SM_SDK", "Argument 'count' is invalid");
				return null;
			}
			fragment = new SMInAppContentHtmlFragment();
			SMInAppContentFragment.initialiseFragment(fragment, SMContentType.Html, category, count);

		}
		catch(Exception ex) {
			SMLog.e("SM_SDK", "An error occurred while initializing the fragment", ex);
		}
		// If initialisation throws, the already created fragment is still returned, possibly
		// without arguments or contents.
		return fragment;
	}

	@Override
	public void executeRefresh(View inflatedView) {
		RecyclerView recyclerView = (RecyclerView) inflatedView.findViewById(R.id.sm_inappcontent_recycler_view);
		// Builds a new adapter over the current list on each refresh; the layout manager set in
		// getInitialisedView is kept.
		recyclerView.setAdapter(this.getIACHtmlLayoutAdapter(this.getActivity(), this, this.contents));
	}

	public IACHtmlLayoutAdapter getIACHtmlLayoutAdapter(Activity activity, SMInAppContentHtmlFragment fragment, ArrayList<SMInAppContent> stickers) {
		return new IACHtmlLayoutAdapter(activity, fragment, stickers);
	}

	@Override
	public View getInitialisedView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_sm_inappcontent_recycler_view, container, false);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.sm_inappcontent_recycler_view);
		LinearLayoutManager linearLayoutManager = getLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		IACHtmlLayoutAdapter iacHtmlLayoutAdapter = getIACHtmlLayoutAdapter(this.getActivity(), this, this.contents);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(iacHtmlLayoutAdapter);
		recyclerView.setHasFixedSize(true);
		return view;
	}

	public LinearLayoutManager getLinearLayoutManager(Context applicationContext, int orientation, boolean reverseLayout) {
		return new LinearLayoutManager(applicationContext, orientation, reverseLayout);
	}
}
