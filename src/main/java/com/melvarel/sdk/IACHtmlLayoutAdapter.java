/*
 * Shows a list of in-app contents as HTML cards in a RecyclerView. onCreateViewHolder inflates a
 * card and records the parent's width, and onBindViewHolder fills in the title, the HTML body and
 * up to two link buttons. Button clicks go to one ButtonFactory, which is built lazily from the
 * activity and shared by all cards. Each bind also reports an open event for its content to the
 * fragment.
 */
package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class IACHtmlLayoutAdapter extends RecyclerView.Adapter<IACHtmlLayoutAdapter.IACHtmlViewHolder> {
	
	public Activity activity;
	public SMInAppContentFragment fragment;
	public ArrayList<SMInAppContent> contents;
	private ButtonFactory buttonFactory;
	
	public static class IACHtmlViewHolder extends RecyclerView.ViewHolder {
		public CardView view;
		public TextView title;
		public TextView body;
		public LinearLayout buttonContainer;
		public Button firstButton;
		public Button secondButton;
		/**
		 * The parent's width is captured when the holder is created and reused at every bind to
		 * size the buttons; it is not refreshed if the parent is later resized.
		 */
		public int availableWidth;
		
		public IACHtmlViewHolder(View itemView, int availableWidth) {
			super(itemView);
			view = (CardView)itemView;
			title = (TextView)itemView.findViewById(R.id.sm_iac_html_title);
			body = (TextView)itemView.findViewById(R.id.sm_iac_html_body);
			this.availableWidth = availableWidth;
			buttonContainer = (LinearLayout)itemView.findViewById(R.id.sm_iac_html_button_container);
			firstButton = (Button)itemView.findViewById(R.id.sm_iac_html_first_button);
			secondButton = (Button)itemView.findViewById(R.id.sm_iac_html_second_button);
		}
	}
	
	public IACHtmlLayoutAdapter(Activity activity, SMInAppContentFragment fragment, ArrayList<SMInAppContent> contents) {
		this.activity = activity;
		this.fragment = fragment;
		this.contents = contents;
	}
	
	public ButtonFactory getButtonFactory() {
		if (buttonFactory == null)
			buttonFactory = new ButtonFactory(activity);
		return buttonFactory;
	}
	
	public IACHtmlViewHolder getIACHtmlViewHolder(View itemView, int availableWidth) {
		return new IACHtmlViewHolder(itemView, availableWidth);
	}
	
	@Override
	public int getItemCount() {
		return contents.size();
	}
	
	public LayoutInflater getLayoutInflater(Context context) {
		return LayoutInflater.from(context);
	}

	@Override
	public void onBindViewHolder(@NonNull IACHtmlViewHolder holder, int position) {
		final SMInAppContent content = contents.get(position);
		holder.title.setText(content.title);
		// Html.fromHtml with flags exists only from API 24 (N), so older devices use the
		// one-argument form, whose output matches FROM_HTML_MODE_LEGACY.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			holder.body.setText(Html.fromHtml(content.body.toString()));
		else
			holder.body.setText(Html.fromHtml(content.body.toString(), Html.FROM_HTML_MODE_LEGACY));
		
		// Holders are recycled, so both buttons are hidden first; otherwise a card with no links
		// could show buttons left over from earlier content.
		holder.firstButton.setVisibility(View.GONE);
		holder.secondButton.setVisibility(View.GONE);
		if(content.links != null) {
			final ButtonFactory buttonFactory = getButtonFactory();
			int length = content.links.length;
			if (length != 0) {
				// With two or more links, only links[0] and links[1] get buttons and any extra
				// links are ignored. A null or empty links array leaves both buttons hidden.
				if (length != 1) {
					float[] buttonMaxWidths = buttonFactory.getButtonMaxWidths(R.layout.sm_iac_link, activity.getLayoutInflater(),
							holder.availableWidth, content.links, R.style.Melvarel_InAppContents_Html_CardLinkContainer, R.style.Melvarel_InAppContents_Html_CardLink);
					// The buttons stack vertically when the second value returned by
					// getButtonMaxWidths is larger than the first, and sit side by side otherwise.
					holder.buttonContainer.setOrientation(buttonMaxWidths[1] > buttonMaxWidths[0] ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
					holder.secondButton.setVisibility(View.VISIBLE);
					holder.secondButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							buttonFactory.onButtonClick(content.links[1], content);
						}
					});
					holder.secondButton.setText(content.links[1].label);
				}
				holder.firstButton.setVisibility(View.VISIBLE);
				holder.firstButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						buttonFactory.onButtonClick(content.links[0], content);
					}
				});
				holder.firstButton.setText(content.links[0].label);
			}
		}
		// This runs on every bind, so content that is scrolled out of view and back reports
		// another open event.
		fragment.sendOpenEvent(content);
	}

	@NonNull
	@Override
	public IACHtmlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the item view itself.
		View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.iac_html_card_layout, parent, false);
		return getIACHtmlViewHolder(itemView, parent.getWidth());
	}
}
