/*
 * Handles any live blog item that no other delegate claims. It creates a bare TextView holder and
 * binds nothing to it, so unrecognised post types appear as empty rows and the list keeps working.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.ui.base.BaseViewHolder;

import java.util.List;

public class FallbackAdapterDelegate extends AbsFallbackAdapterDelegate<List<PostsResponse.BasePost>> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The TextView is created in code with the parent's context, not inflated from a layout,
        // and it never receives any text.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull List<PostsResponse.BasePost> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Unknown items are shown as an empty view.
    }

    /**
     * Extends BaseViewHolder so the adapter's recycle hook also reaches these holders, and its
     * private constructor means only this delegate creates them.
     */
    public static class ViewHolder extends BaseViewHolder {

        private ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
