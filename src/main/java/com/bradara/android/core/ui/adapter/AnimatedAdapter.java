package com.bradara.android.core.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items. The list is either swapped at once or edited in
 * place toward a new one, each removal, insertion and move being reported so the rows animate.
 */
public abstract class AnimatedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @NonNull
    protected List<T> itemList = new ArrayList<>();

    /**
     * Swaps the whole list at once, with no per-item animation.
     */
    public void setItemList(@NonNull List<T> items) {
        itemList = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Edits the current list toward the new one: items gone are removed, new ones inserted at their
     * place, and the rest moved into the new order.
     */
    public void setItemListAnimated(@NonNull List<T> items) {
        List<T> currentItems = itemList;

        // Walking backwards keeps the indices of unvisited items valid after each removal.
        for (int i = currentItems.size() - 1; i >= 0; i--) {
            if (!items.contains(currentItems.get(i))) {
                currentItems.remove(i);
                notifyItemRemoved(i);
            }
        }

        for (int pos = 0; pos < items.size(); pos++) {
            T item = items.get(pos);
            if (!currentItems.contains(item)) {
                int index = Math.min(pos, currentItems.size());
                currentItems.add(index, item);
                notifyItemInserted(index);
            }
        }

        // Moves run from the end so items already placed at higher positions stay put.
        for (int i = items.size() - 1; i >= 0; i--) {
            int fromPosition = currentItems.indexOf(items.get(i));
            if (fromPosition >= 0 && fromPosition != i && i < currentItems.size()) {
                currentItems.add(i, currentItems.remove(fromPosition));
                notifyItemMoved(fromPosition, i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
