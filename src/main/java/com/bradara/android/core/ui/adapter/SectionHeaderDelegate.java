/*
 * Draws SectionHeader items inside a mixed list of objects in a RecyclerView that uses adapter
 * delegates. isForViewType claims the positions that hold a SectionHeader, and onCreateViewHolder
 * inflates the header layout. onBindViewHolder then casts the item and the holder and lets the
 * holder set the title and divider.
 */
package com.bradara.android.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.ui.base.BaseViewHolder;

import java.util.List;

public class SectionHeaderDelegate extends AdapterDelegate<List<Object>> {

    /**
     * Public and static while the ViewHolder constructor is private, so code outside ViewHolder
     * creates header holders through this method.
     */
    public static ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<Object> items, int position) {
        return items.get(position) instanceof SectionHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Both casts depend on isForViewType having matched this position and on the holder coming
        // from onCreateViewHolder.
        SectionHeader sectionHeader = (SectionHeader) items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.bind(sectionHeader, position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.section_header_divider)
        public View divider;

        @BindView(R2.id.section_header_title)
        public TextView title;

        private ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(SectionHeader header, int position) {

            // Only the header at adapter position 0 hides its divider. For example, headers at
            // positions 0 and 5 show no line and a line.
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            title.setText(header.getTitle());
        }

    }

    public static class SectionHeader {

        private final String title;

        public SectionHeader(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
