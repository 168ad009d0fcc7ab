/*
 * Binds the transfer search-and-filter screen's layout. It locates 36 views and nested bindings
 * once, then keeps one dirty-flag word that records which of its six included layouts reported a
 * change. Two static tables guide the view mapper: one says which slots hold included layouts, the
 * other sends id-carrying views to fixed slots. The constructor hands those slots to the
 * superclass and links each included binding. Change notifications arrive through onFieldChange
 * and set one bit each; executeBindings later clears the word and rebinds the six included layouts
 * in turn, with every flag access done under the object's lock.
 */
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghub.uclfantasy.BR;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Its only own state is mDirtyFlags; it binds no variables of its own, so all bound content lives
 * in the six included bindings it drives.
 */
public class UclfantasyFragmentTransferSearchFilterBindingImpl extends UclfantasyFragmentTransferSearchFilterBinding  {

    /**
     * Tells the mapper which container slot holds which included layouts. Slot 1 holds slot 4,
     * slot 2 holds slots 8 and 9, and slot 3 holds slots 5 to 7, each paired with its layout
     * resource and name.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count: index 0 for the root, 1 to 3 for the containers, 4 to 9 for
        // includes and 10 to 35 for id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.a(1, new int[]{4}, new int[]{R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected}, new String[]{"uclfantasy_item_new_filter_no_trans_out_player_selected"});
        sIncludes.a(2, new int[]{8, 9}, new int[]{R.layout.uclfantasy_layout_filter_transfer_out_player, R.layout.uclfantasy_layout_transfer_filter_header}, new String[]{"uclfantasy_layout_filter_transfer_out_player", "uclfantasy_layout_transfer_filter_header"});
        // All three drop-down slots use the same layout resource, so they are told apart only by
        // slot index 5, 6 or 7.
        sIncludes.a(3, new int[]{5, 6, 7}, new int[]{R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view}, new String[]{"uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view"});
        // Maps each view resource id to a fixed slot, continuing after the last include slot at 9
        // and ending at 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(R.id.iv_header_background, 12);
        sViewsWithIds.put(R.id.rv_trans_in_out_players, 13);
        sViewsWithIds.put(R.id.tab_view, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_body, 16);
        sViewsWithIds.put(R.id.iBtn_recommendation, 17);
        sViewsWithIds.put(R.id.iBtn_search, 18);
        sViewsWithIds.put(R.id.grp_search_edt, 19);
        sViewsWithIds.put(R.id.edt_search, 20);
        sViewsWithIds.put(R.id.tv_search_back, 21);
        sViewsWithIds.put(R.id.tv_no_result_placeholder_text, 22);
        sViewsWithIds.put(R.id.ll_player_list, 23);
        sViewsWithIds.put(R.id.rv_players_name, 24);
        sViewsWithIds.put(R.id.hsv_player_stats, 25);
        sViewsWithIds.put(R.id.rv_players_stats, 26);
        sViewsWithIds.put(R.id.cl_bottom_controls, 27);
        sViewsWithIds.put(R.id.tv_label_transfers, 28);
        sViewsWithIds.put(R.id.tv_transfers, 29);
        sViewsWithIds.put(R.id.iv_divider, 30);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 31);
        sViewsWithIds.put(R.id.tv_remaining_budget, 32);
        sViewsWithIds.put(R.id.btn_wildcard, 33);
        sViewsWithIds.put(R.id.btn_limitless, 34);
        sViewsWithIds.put(R.id.btn_review_transfer, 35);
    }

    public UclfantasyFragmentTransferSearchFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 36-element array from the root, which the private constructor then
        // unpacks; the size must stay one above the highest slot used in the tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private UclfantasyFragmentTransferSearchFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields watched, matching the ids 0 to 5 handled in
        // onFieldChange; each bindings[n] cast must match the type of the view found at that slot,
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[5]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[7]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[6]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBinding) bindings[9]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding) bindings[4]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBinding) bindings[8]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // These four views were found by their layout tags during mapping; clearing the tags
        // leaves them untagged afterwards.
        this.clBody.setTag(null);
        this.clCollapsableBody.setTag(null);
        this.coordinatorLayoutRoot.setTag(null);
        // Links each included binding to this one as its containing binding, so a rebind requested
        // by a child goes through this binding.
        setContainedBinding(this.inclDdPosition);
        setContainedBinding(this.inclDdPrice);
        setContainedBinding(this.inclDdTeam);
        setContainedBinding(this.inclFilterHeader);
        setContainedBinding(this.inclNoTransOutPlaceholder);
        setContainedBinding(this.inclTransOutPlayer);
        this.llDropDowns.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Marks this binding and every child dirty so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 6, which belongs to no included
                // layout; it only keeps this binding non-clean so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 0x40L;
        }
        // Own flag is set before the children are invalidated, so a pending state is already
        // visible while they are being marked.
        inclNoTransOutPlaceholder.invalidateAll();
        inclDdPosition.invalidateAll();
        inclDdTeam.invalidateAll();
        inclDdPrice.invalidateAll();
        inclTransOutPlayer.invalidateAll();
        inclFilterHeader.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the children are queried outside it, and the
            // first child reporting work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclNoTransOutPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (inclDdPosition.hasPendingBindings()) {
            return true;
        }
        if (inclDdTeam.hasPendingBindings()) {
            return true;
        }
        if (inclDdPrice.hasPendingBindings()) {
            return true;
        }
        if (inclTransOutPlayer.hasPendingBindings()) {
            return true;
        }
        if (inclFilterHeader.hasPendingBindings()) {
            return true;
        }
        // False only when the own word is zero and none of the six children has pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id and value, including null, gives true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set here first, then passed to each of the six children so their observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inclNoTransOutPlaceholder.setLifecycleOwner(lifecycleOwner);
        inclDdPosition.setLifecycleOwner(lifecycleOwner);
        inclDdTeam.setLifecycleOwner(lifecycleOwner);
        inclDdPrice.setLifecycleOwner(lifecycleOwner);
        inclTransOutPlayer.setLifecycleOwner(lifecycleOwner);
        inclFilterHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 pick the handler for the included binding that reported the change; for
        // example id 1 goes to the team drop-down and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeInclDdPosition((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) object, fieldId);
            case 1 :
                return onChangeInclDdTeam((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) object, fieldId);
            case 2 :
                return onChangeInclTransOutPlayer((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBinding) object, fieldId);
            case 3 :
                return onChangeInclFilterHeader((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBinding) object, fieldId);
            case 4 :
                return onChangeInclDdPrice((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding) object, fieldId);
            case 5 :
                return onChangeInclNoTransOutPlaceholder((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding) object, fieldId);
        }
        // Any other local field id leaves the flags untouched and reports no change.
        return false;
    }
    private boolean onChangeInclDdPosition(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding InclDdPosition, int fieldId) {
        // Only a whole-binding change counts; a single field id other than BR._all returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclDdTeam(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding InclDdTeam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclTransOutPlayer(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBinding InclTransOutPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclFilterHeader(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBinding InclFilterHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclDdPrice(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding InclDdPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclNoTransOutPlaceholder(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding InclNoTransOutPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change that arrives meanwhile sets a fresh
            // bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order invalidateAll marks them; this
        // binding has no own views to update.
        executeBindingsOn(inclNoTransOutPlaceholder);
        executeBindingsOn(inclDdPosition);
        executeBindingsOn(inclDdTeam);
        executeBindingsOn(inclDdPrice);
        executeBindingsOn(inclTransOutPlayer);
        executeBindingsOn(inclFilterHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclDdPosition
        flag 1 (0x2L): inclDdTeam
        flag 2 (0x4L): inclTransOutPlayer
        flag 3 (0x8L): inclFilterHeader
        flag 4 (0x10L): inclDdPrice
        flag 5 (0x20L): inclNoTransOutPlaceholder
        flag 6 (0x40L): null
    flag mapping end*/
}
