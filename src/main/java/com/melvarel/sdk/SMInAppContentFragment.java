/*
 * Base dialog fragment that loads in-app contents of one type and category, has a subclass inflate
 * a view for them, and shows them embedded or full screen. initialiseFragment stores type,
 * category and count in both the arguments bundle and the fields, and onCreateView restores them
 * from the bundle after re-creation. SMManager.loadCacheAsynchronously picks the loading path.
 * Synchronous mode fills contents at initialisation and keeps them in saved state. Asynchronous
 * mode starts empty and fills contents in callbacks, then calls executeRefresh to redraw. Showing
 * a content sends the opened event once.
 */
package com.melvarel.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The {@link SMInAppContentFragment} class is an abstract class which serves as a template for the *InAppContentFragment classes.
 * It contains all the logic for initialising the views and checking and see the content.
 */
public abstract class SMInAppContentFragment extends DialogFragment {

	public static final String CONTENT_CATEGORY = "ContentCategory";
	public static final String CONTENT_COUNT = "ContentCount";
	public static final String CONTENT_TYPE = "ContentType";

	/**
	 * Instance keys for the saved-state bundle; onSaveInstanceState and onCreateView must use the
	 * same keys.
	 */
	public final String CONTENT = "Content";
	public final String IS_FULL_SCREEN = "IsFullScreen";


	/**
	 * Initialise an {@link SMInAppContentFragment} by assigning local variables.
	 */
	public static void initialiseFragment(SMInAppContentFragment fragment, SMContentType contentType, String category, int count) {
		Bundle args = new Bundle();
		args.putInt(CONTENT_TYPE, contentType.getValue());
		args.putString(CONTENT_CATEGORY, category);
		args.putInt(CONTENT_COUNT, count);
		fragment.setArguments(args);
		// The fields are also set directly, so show can check for content before any view exists.
		fragment.count = count;
		fragment.category = category;
		fragment.type = contentType;
		if (SMManager.loadCacheAsynchronously) {
			// Will be filled asynchronously
			fragment.contents = new ArrayList<>();
		} else {
			fragment.contents = fragment.getInAppContentManager().getUsableContent(category, contentType, count);
		}
	}

	/**
	 * Set only by the show overrides. When true, onCreateView reveals the close button.
	 */
	public boolean fullScreen = false;
	/**
	 * The Html subclass can pass -1 here, which its docs describe as all messages.
	 */
	public int count = 1;
	public String category = null;
	public SMContentType type = null;
	/**
	 * Null until initialiseFragment runs; hasContent and getContentCount treat null as empty.
	 */
	public ArrayList<SMInAppContent> contents = null;
	private WebServiceManager webServiceManager;

	public ButtonFactory getButtonFactory() {
		return new ButtonFactory(getActivity());
	}

	public String getContentCategory() {
		return category;
	}

	public int getContentCount() {
		return contents == null ? 0 : contents.size();
	}

	public SMContentType getContentType() {
		return type;
	}

	public SMEventPushOpened getEventPushOpened(String id, Hashtable<String, String> data, SMInAppContent.DisplayMode displayMode) {
		return new SMEventPushOpened(id, data, displayMode);
	}

	public InAppContentManager getInAppContentManager() {
		// A new manager is made on every call, so it holds no state between calls.
		return new InAppContentManager();
	}

	public WebServiceManager getWebServiceManager() {
		if (webServiceManager == null) {
			webServiceManager = new WebServiceManager(this.getActivity());
		}
		return webServiceManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Bundle values win over the fields, because after re-creation only the arguments survive
		// and the fields are back at their defaults.
		Bundle args = this.getArguments();
		if (args != null) {
			SMContentType type = SMContentType.fromInteger(args.getInt(CONTENT_TYPE));
			String category = args.getString(CONTENT_CATEGORY);
			int count = args.getInt(CONTENT_COUNT);

			this.type = type;
			this.count = count;
			this.category = category;
		}

		if (savedInstanceState != null) {
			fullScreen = savedInstanceState.getBoolean(IS_FULL_SCREEN);
			// In asynchronous mode nothing was saved, so the list starts empty and onViewCreated
			// reloads it.
			if (!SMManager.loadCacheAsynchronously) {
				contents = (ArrayList<SMInAppContent>) savedInstanceState.getSerializable(CONTENT);
			} else {
				contents = new ArrayList<>();
			}
		}

		View inflatedView = null;
		// Without a type nothing is inflated, and null is returned as the view.
		if (type != null) {
			try {
				inflatedView = this.getInitialisedView(inflater, container);

				if (fullScreen) {
					ImageButton closeButton = (ImageButton) inflatedView.findViewById(R.id.sm_close_button);
					closeButton.setVisibility(View.VISIBLE);
					closeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							SMInAppContentFragment.this.dismiss();
						}
					});
				}

			} catch (Exception ex) {
				SMLog.e("SM_SDK", this.getString(R.string.sm_error_iac_creating_fragment_layout), ex);
			}
		} else {
			SMLog.d("SM_SDK", this.getString(R.string.sm_iac_no_content, category));
		}
		return inflatedView;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Mirrors the keys read back in onCreateView.
		outState.putBoolean(IS_FULL_SCREEN, fullScreen);
		if (!SMManager.loadCacheAsynchronously) {
			outState.putSerializable(CONTENT, contents);
		}
		superOnSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
		// Loads only when nothing is present yet, as after asynchronous initialisation or
		// restoration. The callback replaces the list and redraws the view that was just created.
		if (!hasContent() && SMManager.loadCacheAsynchronously) {
			getInAppContentManager().getUsableContent(category, type, count, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object responseObject) {
					contents = (ArrayList<SMInAppContent>) responseObject;
					executeRefresh(view);
				}
			});
		}
	}


	/**
	 * Refresh the loaded {@link SMInAppContent}
	 */
	public void refresh() {
		try {
			getInAppContentManager().getUsableContent(category, type, count, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object responseObject) {
					ArrayList<SMInAppContent> newMessages = (ArrayList<SMInAppContent>) responseObject;

					// A null result keeps the current list. ArrayList.equals compares elements,
					// which match by id, so a reload with the same ids triggers no redraw. The
					// view is redrawn only while the fragment is visible and has content.
					if (newMessages != null && !newMessages.equals(contents)) {
						contents = newMessages;
						if (isVisible() && hasContent()) {
							View view = getView();
							if (view != null) {
								executeRefresh(view);
							}
						}
					}
				}
			});
		} catch (Exception ex) {
			SMLog.e("SM_SDK", "An error occurred while refreshing the In App Content", ex);
		}
	}

	/**
	 * Send an event to the server as the message has been opened (seen).
	 */
	public void sendOpenEvent(SMInAppContent sticker) {
		// A content already flagged seen sends nothing, so each content sends at most one opened
		// event here.
		if (!sticker.seen) {
			SMEventPushOpened eventPushOpened = this.getEventPushOpened(sticker.id, sticker.data, sticker.displayMode);
			this.getWebServiceManager().sendEvent(eventPushOpened);
			this.getInAppContentManager().markAsSeen(sticker);
		}
	}

	@Override
	public void show(final FragmentManager manager, final String tag) {
		// The full-screen style is set before loading. In asynchronous mode the dialog appears
		// only from the callback, and only when contents arrive.
		fullScreen = true;
		this.setStyle(STYLE_NO_FRAME, R.style.SMFullScreenDialog);
		if (SMManager.loadCacheAsynchronously) {
			getInAppContentManager().getUsableContent(category, type, count, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object responseObject) {
					contents = (ArrayList<SMInAppContent>) responseObject;
					if (hasContent()) {
						SMInAppContentFragment.this.superShow(manager, tag);
					} else {
						SMLog.d("SM_SDK", String.format("No content for the category \"%s\"", category));
					}
				}
			});
		} else {
			if (hasContent()) {
				superShow(manager, tag);
			} else {
				SMLog.d("SM_SDK", String.format("No content for the category \"%s\"", category));
			}
		}

	}

	public void superOnSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Called from the anonymous callback in show to run DialogFragment's own show.
	 */
	public void superShow(final FragmentManager manager, final String tag) {
		super.show(manager, tag);
	}

	public int superShow(FragmentTransaction transaction, String tag) {
		return super.show(transaction, tag);
	}

	@Override
	public int show(FragmentTransaction transaction, final String tag) {
		if (SMManager.loadCacheAsynchronously) {
			// This variant must return the transaction id at once, so it loads synchronously even
			// in asynchronous mode.
			contents = getInAppContentManager().getUsableContent(category, type, count);
		}

		if (hasContent()) {
			fullScreen = true;
			this.setStyle(STYLE_NO_FRAME, R.style.SMFullScreenDialog);
			return superShow(transaction, tag);
		} else {
			SMLog.d("SM_SDK", String.format("No content for the category \"%s\"", category));
			// -1 means no dialog was shown and no transaction was committed.
			return -1;
		}
	}

	/**
	 * Redraws from the current contents on a view that is already inflated; it is called after
	 * asynchronous loads and refreshes.
	 */
	public abstract void executeRefresh(View inflatedView);

	/**
	 * Inflates and fills the view from contents. Any exception it throws is caught and logged by
	 * onCreateView.
	 */
	public abstract View getInitialisedView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Check if there is any content which need to be displayed.
	 * @return true if at least one content is loaded
	 */
	public boolean hasContent() {
		return this.contents != null && this.contents.size() > 0;
	}

}
