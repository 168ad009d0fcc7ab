// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_transfer_search_filter.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Wraps the inflated root with eighteen views and six nested bindings over included layouts; bind
 * builds it only when every one of the twenty-four lookups succeeds, so no public field is null.
 */
public final class UclfantasyFragmentTransferSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final MaterialButton btnReviewTransfer;

  @NonNull
  public final MaterialButton btnWildcard;

  @NonNull
  public final ConstraintLayout clBottomControls;

  @NonNull
  public final ConstraintLayout clCollapsableBody;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Typed with the app's own scroll view class; the generic lookup result is cast on assignment,
   * so a view of another class under this id throws a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvPlayerStats;

  /**
   * A nested binding rather than a view: its views are reached through it and its root through
   * getRoot. The price and team fields use the same binding class, each over its own included
   * copy, so the three must not be mixed up.
   */
  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam;

  /**
   * Nested binding for the included header, bound from the view found under incl_filter_header.
   */
  @NonNull
  public final UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader;

  /**
   * Nested binding bound from the view under incl_no_trans_out_placeholder; like every other field
   * it is required, together with the trans-out player include below.
   */
  @NonNull
  public final UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inclNoTransOutPlaceholder;

  @NonNull
  public final UclfantasyLayoutFilterTransferOutPlayerBinding inclTransOutPlayer;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final RecyclerView rvPlayersName;

  @NonNull
  public final RecyclerView rvPlayersStats;

  @NonNull
  public final RecyclerView rvTransInOutPlayers;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLabelRemainingBudget;

  @NonNull
  public final TextView tvLabelTransfers;

  @NonNull
  public final TextView tvRemainingBudget;

  /**
   * The only text field typed AppCompatTextView; the other three are plain TextView, and each
   * lookup casts to whichever type is declared here.
   */
  @NonNull
  public final AppCompatTextView tvTransfers;

  /**
   * Arguments arrive in the order bind passes them. Several share a type (three dropdown bindings,
   * three RecyclerViews, three MaterialButtons, three TextViews), so swapping two of them still
   * compiles but puts views in the wrong fields.
   */
  private UclfantasyFragmentTransferSearchFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull MaterialButton btnLimitless, @NonNull MaterialButton btnReviewTransfer, @NonNull MaterialButton btnWildcard, @NonNull ConstraintLayout clBottomControls, @NonNull ConstraintLayout clCollapsableBody, @NonNull AppCompatEditText edtSearch, @NonNull HorizontallyListenableScrollView hsvPlayerStats, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam, @NonNull UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader, @NonNull UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inclNoTransOutPlaceholder, @NonNull UclfantasyLayoutFilterTransferOutPlayerBinding inclTransOutPlayer, @NonNull AppCompatImageView ivHeaderBackground, @NonNull RecyclerView rvPlayersName, @NonNull RecyclerView rvPlayersStats, @NonNull RecyclerView rvTransInOutPlayers, @NonNull TabLayout tabView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvLabelRemainingBudget, @NonNull TextView tvLabelTransfers, @NonNull TextView tvRemainingBudget, @NonNull AppCompatTextView tvTransfers) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLimitless = btnLimitless;
    this.btnReviewTransfer = btnReviewTransfer;
    this.btnWildcard = btnWildcard;
    this.clBottomControls = clBottomControls;
    this.clCollapsableBody = clCollapsableBody;
    this.edtSearch = edtSearch;
    this.hsvPlayerStats = hsvPlayerStats;
    this.inclDdPosition = inclDdPosition;
    this.inclDdPrice = inclDdPrice;
    this.inclDdTeam = inclDdTeam;
    this.inclFilterHeader = inclFilterHeader;
    this.inclNoTransOutPlaceholder = inclNoTransOutPlaceholder;
    this.inclTransOutPlayer = inclTransOutPlayer;
    this.ivHeaderBackground = ivHeaderBackground;
    this.rvPlayersName = rvPlayersName;
    this.rvPlayersStats = rvPlayersStats;
    this.rvTransInOutPlayers = rvTransInOutPlayers;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvLabelTransfers = tvLabelTransfers;
    this.tvRemainingBudget = tvRemainingBudget;
    this.tvTransfers = tvTransfers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached CoordinatorLayout root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent is passed to inflate even though attach is false, so the root's layout
    // parameters are built for it; the root is then added by hand only if attachToParent is set,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_transfer_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw below can name the view that was missing.
    int id;
    // Lookups run in the listed order and the first missing one breaks to the throw, so only that
    // id is reported even when later ones are missing too.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_limitless;
      MaterialButton btnLimitless = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitless == null) {
        break missingId;
      }

      id = R.id.btn_review_transfer;
      MaterialButton btnReviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewTransfer == null) {
        break missingId;
      }

      id = R.id.btn_wildcard;
      MaterialButton btnWildcard = ViewBindings.findChildViewById(rootView, id);
      if (btnWildcard == null) {
        break missingId;
      }

      id = R.id.cl_bottom_controls;
      ConstraintLayout clBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (clBottomControls == null) {
        break missingId;
      }

      id = R.id.cl_collapsable_body;
      ConstraintLayout clCollapsableBody = ViewBindings.findChildViewById(rootView, id);
      if (clCollapsableBody == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.hsv_player_stats;
      HorizontallyListenableScrollView hsvPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (hsvPlayerStats == null) {
        break missingId;
      }

      id = R.id.incl_dd_position;
      // An included layout is found as a plain View and then wrapped by the nested binding's own
      // bind, which looks up the views inside it.
      View inclDdPosition = ViewBindings.findChildViewById(rootView, id);
      if (inclDdPosition == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and does not go
      // through the missing-view throw below.
      UclfantasyLayoutCustomFilterDropDownViewBinding binding_inclDdPosition = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdPosition);


      id = R.id.incl_dd_price;
      View inclDdPrice = ViewBindings.findChildViewById(rootView, id);
      if (inclDdPrice == null) {
        break missingId;
      }
      // Same binding class as the position dropdown, applied to a different included root, so each
      // field holds its own set of views.
      UclfantasyLayoutCustomFilterDropDownViewBinding binding_inclDdPrice = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdPrice);


      id = R.id.incl_dd_team;
      View inclDdTeam = ViewBindings.findChildViewById(rootView, id);
      if (inclDdTeam == null) {
        break missingId;
      }
      // Third use of the dropdown binding class, this time over the team include.
      UclfantasyLayoutCustomFilterDropDownViewBinding binding_inclDdTeam = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdTeam);


      id = R.id.incl_filter_header;
      View inclFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (inclFilterHeader == null) {
        break missingId;
      }
      // The header include is bound with its own binding class.
      UclfantasyLayoutTransferFilterHeaderBinding binding_inclFilterHeader = UclfantasyLayoutTransferFilterHeaderBinding.bind(inclFilterHeader);


      id = R.id.incl_no_trans_out_placeholder;
      View inclNoTransOutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inclNoTransOutPlaceholder == null) {
        break missingId;
      }
      // Both this placeholder include and the trans-out player include below are looked up
      // unconditionally, so the layout must contain both.
      UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding binding_inclNoTransOutPlaceholder = UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding.bind(inclNoTransOutPlaceholder);


      id = R.id.incl_trans_out_player;
      View inclTransOutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (inclTransOutPlayer == null) {
        break missingId;
      }
      UclfantasyLayoutFilterTransferOutPlayerBinding binding_inclTransOutPlayer = UclfantasyLayoutFilterTransferOutPlayerBinding.bind(inclTransOutPlayer);


      id = R.id.iv_header_background;
      AppCompatImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.rv_players_name;
      RecyclerView rvPlayersName = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersName == null) {
        break missingId;
      }

      id = R.id.rv_players_stats;
      RecyclerView rvPlayersStats = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersStats == null) {
        break missingId;
      }

      id = R.id.rv_trans_in_out_players;
      RecyclerView rvTransInOutPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvTransInOutPlayers == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a MaterialToolbar, so the view under this id must be that class or a
      // subclass.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_remaining_budget;
      TextView tvLabelRemainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRemainingBudget == null) {
        break missingId;
      }

      id = R.id.tv_label_transfers;
      TextView tvLabelTransfers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransfers == null) {
        break missingId;
      }

      id = R.id.tv_remaining_budget;
      TextView tvRemainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBudget == null) {
        break missingId;
      }

      id = R.id.tv_transfers;
      // Cast to AppCompatTextView on assignment, unlike the TextView lookups just before it.
      AppCompatTextView tvTransfers = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfers == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the six nested bindings are
      // passed here, not the raw include views found above.
      return new UclfantasyFragmentTransferSearchFilterBinding((CoordinatorLayout) rootView, appbar, btnLimitless, btnReviewTransfer, btnWildcard, clBottomControls, clCollapsableBody, edtSearch, hsvPlayerStats, binding_inclDdPosition, binding_inclDdPrice, binding_inclDdTeam, binding_inclFilterHeader, binding_inclNoTransOutPlaceholder, binding_inclTransOutPlayer, ivHeaderBackground, rvPlayersName, rvPlayersStats, rvTransInOutPlayers, tabView, toolbar, tvLabelRemainingBudget, tvLabelTransfers, tvRemainingBudget, tvTransfers);
    }
    // For example, a layout without tab_view gets here after the eighteen earlier lookups succeed,
    // and the message ends in ":id/tab_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
