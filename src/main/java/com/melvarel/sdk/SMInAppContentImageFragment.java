/*
 * Shows the first Image-type content of a category in a view. When the content carries a decoded
 * bitmap, getInitialisedView shows it in an image view and hides the web view; otherwise it loads
 * the body into the web view. Either view gets a touch listener that opens the content's first
 * link when the finger is lifted. Displaying a content goes through sendOpenEvent, so the opened
 * event is sent once.
 */
package com.melvarel.sdk;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Use this instance of this class to show an image InApp Content to the user.
 */
public class SMInAppContentImageFragment extends SMInAppContentFragment implements View.OnTouchListener {

	public static SMInAppContentImageFragment newInstance(String category) {
		SMInAppContentImageFragment fragment = null;
		try {
			if (category == null) {
				SMLog.d("SM_SDK", "Argument 'category' cannot be null");
				return null;
			}
			fragment = new SMInAppContentImageFragment();
			// The count is fixed at 1, because only the first content is ever displayed.
			SMInAppContentFragment.initialiseFragment(fragment, SMContentType.Image, category, 1);
		}
		catch(Exception ex) {
			SMLog.e("SM_SDK", "An error occurred while initializing the fragment", ex);
		}
		return fragment;
	}

	@Override
	public void executeRefresh(View inflatedView) {
		SMWebView webView = (SMWebView) inflatedView.findViewById(R.id.sm_inappcontent_web_view);
		if (this.hasContent()) {
			SMInAppContent content = this.contents.get(0);

			if (content != null) {
				// A refresh always loads into the web view, even if the first draw used the
				// bitmap.
				webView.loadImage(content.body.toString());
				this.sendOpenEvent(content);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View getInitialisedView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_sm_inappcontent_web_view, container, false);
		if (this.hasContent()) {
			SMInAppContent content = this.contents.get(0);

			SMWebView webView = (SMWebView) view.findViewById(R.id.sm_inappcontent_web_view);

			// A bitmap is present when the content was restored with image bytes; otherwise the
			// body is treated as the image source.
			if (content.image != null) {
				ImageView imageView = (ImageView) view.findViewById(R.id.sm_inappcontent_image_view);
				webView.setVisibility(View.GONE);
				imageView.setImageBitmap(content.image);
				imageView.setVisibility(View.VISIBLE);
				imageView.setOnTouchListener(this);
			} else {
				webView.loadImage(content.body.toString());
				webView.setOnTouchListener(this);
			}

			this.sendOpenEvent(content);
		}
		return view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Only finger-up triggers a link. A content without links ignores the touch.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.hasContent()) {
			SMInAppContent sticker = this.contents.get(0);
			if (sticker.links != null && sticker.links.length > 0) {
				this.getButtonFactory().onButtonClick(sticker.links[0], sticker);
			}
		}
		// Returning true consumes the down event too, which Android requires before it delivers
		// the later finger-up event to this listener.
		return true;
	}
}
