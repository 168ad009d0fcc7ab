/*
 * Concrete binding for the player-profile bottom sheet: it finds all 45 views and nested bindings
 * of the layout in one pass over the view tree and hands them to the superclass constructor. It
 * then coordinates the two included layouts. The static tables tell mapBindings which slot of the
 * bindings array each view goes into, and the constructor casts each slot to its field type and
 * registers the included bindings as contained. The layout has no variables or expressions of its
 * own. Rebinding therefore only clears local dirty flags and forwards invalidation, pending
 * checks, lifecycle owner and execution to the player-status and profile-header bindings.
 */
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradara.gaminghub.uclfantasy.BR;
import com.bradara.gaminghub.uclfantasy.R;

public class UclfantasyBottomSheetPlayerProfileLayoutBindingImpl extends UclfantasyBottomSheetPlayerProfileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 45 is the size of the bindings array, slots 0 to 44; it must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The view in slot 1 (llNestedScrollLayout) contains an include of the player-status
        // layout, whose binding is stored in slot 3; the next line does the same for slot 2
        // (playerOverview), with the header binding in slot 4.
        sIncludes.setIncludes(1, new String[] {"uclfantasy_layout_player_status_in_popup"}, new int[] {3}, new int[] {R.layout.uclfantasy_layout_player_status_in_popup});
        sIncludes.setIncludes(2, new String[] {"uclfantasy_layout_profile_header"}, new int[] {4}, new int[] {R.layout.uclfantasy_layout_profile_header});
        // Views found by id start at slot 5; slots 0 to 4 are the root, the two include hosts and
        // the two nested bindings, which are not located through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_star_ball, 5);
        sViewsWithIds.put(R.id.iv_player_image, 6);
        sViewsWithIds.put(R.id.iv_player_team_image, 7);
        sViewsWithIds.put(R.id.tv_player_first_name, 8);
        sViewsWithIds.put(R.id.tv_player_last_name, 9);
        sViewsWithIds.put(R.id.tv_player_upcoming_match, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.rv_player_profile_btns, 13);
        sViewsWithIds.put(R.id.cl_domestic_form, 14);
        sViewsWithIds.put(R.id.tv_domestic_form_label, 15);
        sViewsWithIds.put(R.id.tv_view_details, 16);
        sViewsWithIds.put(R.id.ratingBar_domestic_form, 17);
        sViewsWithIds.put(R.id.iv_domestic_form_info, 18);
        sViewsWithIds.put(R.id.txtView_point_per_match_label, 19);
        sViewsWithIds.put(R.id.card_stats_per_matches, 20);
        sViewsWithIds.put(R.id.rv_points, 21);
        sViewsWithIds.put(R.id.ll_fixture_layout, 22);
        sViewsWithIds.put(R.id.txt_team_a, 23);
        sViewsWithIds.put(R.id.iv_a_team_logo, 24);
        sViewsWithIds.put(R.id.fl_match_states, 25);
        sViewsWithIds.put(R.id.tv_live, 26);
        sViewsWithIds.put(R.id.tv_time, 27);
        sViewsWithIds.put(R.id.tv_match_minute_or_cancel_status, 28);
        sViewsWithIds.put(R.id.iv_b_team_logo, 29);
        sViewsWithIds.put(R.id.txt_team_b, 30);
        sViewsWithIds.put(R.id.iv_arrow, 31);
        sViewsWithIds.put(R.id.view_divider, 32);
        sViewsWithIds.put(R.id.rv_stats, 33);
        sViewsWithIds.put(R.id.cl_domestic_form_details, 34);
        sViewsWithIds.put(R.id.tv_domestic_form_label_expanded, 35);
        sViewsWithIds.put(R.id.ratingBar_domestic_form_detail, 36);
        sViewsWithIds.put(R.id.iv_domestic_form_info_expanded, 37);
        sViewsWithIds.put(R.id.card_domestic_form_details, 38);
        sViewsWithIds.put(R.id.rv_domestic_form_events, 39);
        sViewsWithIds.put(R.id.txtView_stats_name, 40);
        sViewsWithIds.put(R.id.card_overall_stats, 41);
        sViewsWithIds.put(R.id.rv_overall_stats, 42);
        sViewsWithIds.put(R.id.txtView_how_to_score, 43);
        sViewsWithIds.put(R.id.progress_loader, 44);
    }

    public UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled 45-slot array, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, matching the two ids handled in onFieldChange. The
        // casts must follow the superclass parameter order, not slot order: the first argument is
        // slot 38 (cardDomesticFormDetails), and the root MotionLayout is slot 0.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[38]
            , (com.google.android.material.card.MaterialCardView) bindings[41]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[25]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding) bindings[4]
            , (com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[44]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.RatingBar) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.view.View) bindings[32]
            );
        // Clears the marker tags that let mapBindings locate the root and the two include hosts,
        // so those views carry no leftover tag.
        this.clRootPlayerProfile.setTag(null);
        // Makes each nested binding report to this one, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.incShortPlayerStats);
        setContainedBinding(this.inclPlayerStatus);
        this.llNestedScrollLayout.setTag(null);
        this.playerOverview.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the binding-wide flag; the bits for the nested bindings stay
                // clear because those bindings are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        inclPlayerStatus.invalidateAll();
        incShortPlayerStats.invalidateAll();
        // Only a request is made here; executeBindings runs later, on the next frame or when
        // executePendingBindings is called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Local flags are read under the lock, and the nested bindings are queried after it is
        // released, so a true result can come from either child even when this binding has nothing
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclPlayerStatus.hasPendingBindings()) {
            return true;
        }
        if (incShortPlayerStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the argument is ignored, nothing is stored and true is
        // returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner ties both included layouts to the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclPlayerStatus.setLifecycleOwner(lifecycleOwner);
        incShortPlayerStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the player-status binding and 1 the header binding; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclPlayerStatus((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding) object, fieldId);
            case 1 :
                return onChangeIncShortPlayerStats((com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclPlayerStatus(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding InclPlayerStatus, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 and reports true; a change to any
        // single property of the nested binding returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncShortPlayerStats(com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding IncShortPlayerStats, int fieldId) {
        // Same rule as for the status binding, but the header binding sets flag 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here, so the work is running the status binding and
        // then the header binding, in that order.
        executeBindingsOn(inclPlayerStatus);
        executeBindingsOn(incShortPlayerStats);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclPlayerStatus
        flag 1 (0x2L): incShortPlayerStats
        flag 2 (0x4L): null
    flag mapping end*/
}
