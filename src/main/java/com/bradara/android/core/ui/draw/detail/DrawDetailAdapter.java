/*
 * Shows a mixed list of draw items in a RecyclerView, with one row layout for each kind of item.
 * getItemViewType maps each item's runtime class to a view-type constant. onCreateViewHolder
 * builds the matching holder for that constant, and onBindViewHolder casts both the holder and the
 * item back by the same constant, so these three methods must stay in step. setDrawList replaces
 * the whole list, and setLastItemBottomPadding stores a padding that only the procedures-button
 * holder receives. Card-style rows get their vertical margins set on every bind, based on whether
 * they sit first, in the middle or last.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradara.android.core.R;
import com.bradara.android.core.rest.model.draw.DrawItem;
import com.bradara.android.core.rest.model.draw.DrawPot;
import com.bradara.android.core.theme.compose.Theme;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.draw.model.DrawPotTeamRow;
import com.bradara.android.core.ui.draw.model.DrawResultGroupFinished;
import com.bradara.android.core.ui.draw.model.DrawResultPairing;
import com.bradara.android.core.ui.draw.model.DrawResultViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These distinct keys tie getItemViewType, onCreateViewHolder and onBindViewHolder together,
     * so any new item kind needs a constant plus a branch in all three methods.
     */
    private static final int VIEW_TYPE_TEAM_ROW = 1;
    private static final int VIEW_TYPE_SECTION_HEADER = 2;
    private static final int VIEW_TYPE_POT_HEADER = 3;
    private static final int VIEW_TYPE_RESULT_GROUP = 4;
    private static final int VIEW_TYPE_RESULT_GROUP_FINISHED = 5;
    private static final int VIEW_TYPE_RESULT_PAIRING = 6;
    private static final int VIEW_TYPE_PROCEDURES_BUTTON = 7;

    /**
     * The adapter's own list of items. setDrawList refills it instead of keeping the caller's
     * list, so later changes to that list are not seen until the next call.
     */
    @NonNull
    private final List<DrawItem> drawItemList = new ArrayList<>();

    /**
     * Passed only to the section header, pairing and procedures-button holders when they are
     * created.
     */
    private final Theme theme;

    /**
     * Handed only to the live group result holder, at bind time.
     */
    @NonNull
    private final FragmentManager fragmentManager;

    public DrawDetailAdapter(@NonNull FragmentManager fragmentManager, Theme theme) {
        this.theme = theme;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return drawItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        DrawItem drawItem = drawItemList.get(position);
        // The checks run in this order and the first match wins. An item of none of these classes
        // falls through to the section header type.
        if (drawItem instanceof DrawPot) return VIEW_TYPE_POT_HEADER;
        else if (drawItem instanceof DrawPotTeamRow) return VIEW_TYPE_TEAM_ROW;
        else if (drawItem instanceof DrawResultViewModel) return VIEW_TYPE_RESULT_GROUP;
        else if (drawItem instanceof DrawResultGroupFinished) return VIEW_TYPE_RESULT_GROUP_FINISHED;
        else if (drawItem instanceof DrawResultPairing) return VIEW_TYPE_RESULT_PAIRING;
        else if (drawItem instanceof DrawProceduresButtonItem) return VIEW_TYPE_PROCEDURES_BUTTON;
        return VIEW_TYPE_SECTION_HEADER;
    }

    public void setDrawList(@NonNull List<DrawItem> particularDrawList) {
        drawItemList.clear();
        drawItemList.addAll(particularDrawList);
        // Every row is rebound, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    /**
     * Read only when binding a procedures-button item, and zero until setLastItemBottomPadding is
     * called.
     */
    private int lastItemBottomPadding = 0;

    public void setLastItemBottomPadding(int padding) {
        lastItemBottomPadding = padding;

        // On an empty list there is nothing to rebind. Otherwise only the last row is refreshed,
        // and the new padding shows at once only if that row is a procedures button.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        DrawItem drawItem = drawItemList.get(position);

        // Bind the information to the correct viewHolder
        if (viewType == VIEW_TYPE_POT_HEADER) {
            DrawDetailPotHeaderViewHolder viewHolder = (DrawDetailPotHeaderViewHolder) holder;
            viewHolder.displayPot((DrawPot) drawItem);
        } else if (viewType == VIEW_TYPE_SECTION_HEADER) {
            DrawDetailSectionHeaderViewHolder viewHolder = (DrawDetailSectionHeaderViewHolder) holder;
            // Section headers take the item uncast, because this type is also the fallback for
            // items of any unmatched class.
            viewHolder.displaySmallHeader(drawItem);
        } else if (viewType == VIEW_TYPE_RESULT_GROUP) {
            ((DrawDetailLiveGroupResultViewHolder) holder).displayResult(fragmentManager, (DrawResultViewModel) drawItem);
        } else if (viewType == VIEW_TYPE_RESULT_GROUP_FINISHED) {
            ((DrawDetailGroupFinishedViewHolder) holder).displayResult((DrawResultGroupFinished) drawItem);
        } else if (viewType == VIEW_TYPE_RESULT_PAIRING) {
            ((DrawDetailPairingViewHolder) holder).displayResult((DrawResultPairing) drawItem);
        } else if (viewType == VIEW_TYPE_PROCEDURES_BUTTON) {
            ((DrawDetailProcedureViewHolder) holder).bind((DrawProceduresButtonItem) drawItem, lastItemBottomPadding);
        } else {
            ((DrawDetailTeamRowViewHolder) holder).bind((DrawPotTeamRow) drawItem);
        }

        // Manually apply margins to cards
        List<Integer> notGroupedViewTypes = Arrays.asList(
                VIEW_TYPE_RESULT_PAIRING,
                VIEW_TYPE_SECTION_HEADER
        );

        // Pairings and section headers keep their layout margins, and every other type is spaced
        // here. Both margins are written on each bind because a recycled holder may still carry
        // values from another position.
        if (!notGroupedViewTypes.contains(viewType)) {
            Resources resources = holder.itemView.getContext().getResources();
            int normalMargin = resources.getDimensionPixelSize(R.dimen.card_half_margin);
            ViewGroup.MarginLayoutParams layoutParams =
                    (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Example: if card_half_margin resolves to 8 px, the first card gets 0 top, middle
            // cards get 8 top and 8 bottom (16 between neighbours), and the last card gets 32
            // bottom. A one-item list gets 0 top and 32 bottom.
            if (position == 0) {
                // Top margin
                layoutParams.topMargin = 0;
            }
            else {
                layoutParams.topMargin = normalMargin;
            }

            if (position == (getItemCount() - 1)) {
                // Bottom margin
                layoutParams.bottomMargin = normalMargin * 4;
            }
            else {
                layoutParams.bottomMargin = normalMargin;
            }

            // Setting the params again makes the view lay out with the new margins.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder ret;
        // Must mirror the branches in onBindViewHolder, since each holder is cast back to the
        // class created here. The final branch covers the team row type.
        if (viewType == VIEW_TYPE_POT_HEADER) {
            ret = DrawDetailPotHeaderViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_SECTION_HEADER) {
            ret = DrawDetailSectionHeaderViewHolder.create(parent, theme);
        } else if (viewType == VIEW_TYPE_RESULT_GROUP) {
            ret = DrawDetailLiveGroupResultViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_RESULT_GROUP_FINISHED) {
            ret = DrawDetailGroupFinishedViewHolder.create(parent);
        } else if (viewType == VIEW_TYPE_RESULT_PAIRING) {
            ret = DrawDetailPairingViewHolder.create(parent, theme);
        } else if (viewType ==  VIEW_TYPE_PROCEDURES_BUTTON) {
            ret = DrawDetailProcedureViewHolder.create(parent, theme);
        } else {
            ret = DrawDetailTeamRowViewHolder.create(parent);
        }

        return ret;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Passes recycling cleanup on to the holder itself.
        holder.onViewRecycled();
    }

}
