// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_create_player_filter.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bradara.gaminghub.uclfantasy.R;
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Gathers the player-filter layout's views: an AppBarLayout with a toolbar and search controls, a
 * RecyclerView of chosen players with two Lottie arrow views, three drop-down includes and a
 * header include, a player list with a name RecyclerView and a stats RecyclerView under a custom
 * horizontal scroll view, and bottom controls with budget text and a MaterialButton. Fields of
 * binding type give typed access to the included layouts' children.
 */
public final class UclfantasyFragmentCreatePlayerFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarBody;

  @NonNull
  public final AppCompatImageButton iBtnSearch;

  /**
   * searchGroup is a ConstraintLayout Group, a helper that refers to other views by id rather than
   * containing them. It is still found and null-checked like any other view.
   */
  @NonNull
  public final Group searchGroup;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final TextView tvSearchBack;

  @NonNull
  public final ConstraintLayout clCollapsableBody;

  @NonNull
  public final TextView tvLabelPlayers;

  @NonNull
  public final TextView tvPlayerSelectedCount;

  /**
   * lavPreviousArrow and lavNextArrow are LottieAnimationView instances rather than plain images,
   * so callers drive them through Lottie's animation API.
   */
  @NonNull
  public final LottieAnimationView lavPreviousArrow;

  @NonNull
  public final RecyclerView rvChosenPlayers;

  @NonNull
  public final LottieAnimationView lavNextArrow;

  @NonNull
  public final LinearLayout llDropDowns;

  /**
   * The three drop-down fields share one binding type. Each is a separate instance bound to its
   * own included subtree, so changing one does not touch the other two.
   */
  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam;

  /**
   * inclFilterHeader and errorLayout also hold bindings rather than views; their root views are
   * reached through those bindings' getRoot.
   */
  @NonNull
  public final UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader;

  /**
   * Unlike the fields of binding type, this one is a plain LinearLayout found directly by id.
   */
  @NonNull
  public final LinearLayout inclPlayerListPlaceholder;

  @NonNull
  public final TextView tvNoResultPlaceholderText;

  @NonNull
  public final UclfantasyLayoutPlayerListErrorBinding errorLayout;

  @NonNull
  public final LinearLayout llPlayerList;

  @NonNull
  public final RecyclerView rvPlayersName;

  /**
   * Typed as the project's own HorizontallyListenableScrollView, so a view with this id of any
   * other class fails the assignment in bind.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvPlayerStats;

  @NonNull
  public final RecyclerView rvPlayersStats;

  @NonNull
  public final ConstraintLayout clBottomControls;

  @NonNull
  public final TextView tvLabelRemainingBudget;

  @NonNull
  public final TextView tvRemainingBudget;

  @NonNull
  public final MaterialButton btnReviewTransfer;

  /**
   * Takes the root plus thirty views and bindings, in field order, and bind passes them by
   * position. Many parameters share a type (several TextView, ConstraintLayout and RecyclerView),
   * so swapping two of the same type would still compile but bind the wrong views; keep the field,
   * parameter and argument lists in step.
   */
  private UclfantasyFragmentCreatePlayerFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarBody, @NonNull AppCompatImageButton iBtnSearch, @NonNull Group searchGroup, @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivClearSearch, @NonNull TextView tvSearchBack, @NonNull ConstraintLayout clCollapsableBody, @NonNull TextView tvLabelPlayers, @NonNull TextView tvPlayerSelectedCount, @NonNull LottieAnimationView lavPreviousArrow, @NonNull RecyclerView rvChosenPlayers, @NonNull LottieAnimationView lavNextArrow, @NonNull LinearLayout llDropDowns, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice, @NonNull UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam, @NonNull UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader, @NonNull LinearLayout inclPlayerListPlaceholder, @NonNull TextView tvNoResultPlaceholderText, @NonNull UclfantasyLayoutPlayerListErrorBinding errorLayout, @NonNull LinearLayout llPlayerList, @NonNull RecyclerView rvPlayersName, @NonNull HorizontallyListenableScrollView hsvPlayerStats, @NonNull RecyclerView rvPlayersStats, @NonNull ConstraintLayout clBottomControls, @NonNull TextView tvLabelRemainingBudget, @NonNull TextView tvRemainingBudget, @NonNull MaterialButton btnReviewTransfer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarBody = toolbarBody;
    this.iBtnSearch = iBtnSearch;
    this.searchGroup = searchGroup;
    this.edtSearch = edtSearch;
    this.ivClearSearch = ivClearSearch;
    this.tvSearchBack = tvSearchBack;
    this.clCollapsableBody = clCollapsableBody;
    this.tvLabelPlayers = tvLabelPlayers;
    this.tvPlayerSelectedCount = tvPlayerSelectedCount;
    this.lavPreviousArrow = lavPreviousArrow;
    this.rvChosenPlayers = rvChosenPlayers;
    this.lavNextArrow = lavNextArrow;
    this.llDropDowns = llDropDowns;
    this.inclDdPosition = inclDdPosition;
    this.inclDdPrice = inclDdPrice;
    this.inclDdTeam = inclDdTeam;
    this.inclFilterHeader = inclFilterHeader;
    this.inclPlayerListPlaceholder = inclPlayerListPlaceholder;
    this.tvNoResultPlaceholderText = tvNoResultPlaceholderText;
    this.errorLayout = errorLayout;
    this.llPlayerList = llPlayerList;
    this.rvPlayersName = rvPlayersName;
    this.hsvPlayerStats = hsvPlayerStats;
    this.rvPlayersStats = rvPlayersStats;
    this.clBottomControls = clBottomControls;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvRemainingBudget = tvRemainingBudget;
    this.btnReviewTransfer = btnReviewTransfer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is the CoordinatorLayout itself, not any of the views found under it.
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below, and only when asked.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_create_player_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order, from appbar to btnReviewTransfer. The first that returns null
      // ends the search, so a layout missing several ids reports only the earliest one in this
      // sequence.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.appbar are also looked up by other bindings in this package.
      // findChildViewById only searches the views beneath rootView, so a view with the same id on
      // another screen is never picked up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBody;
      ConstraintLayout toolbarBody = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBody == null) {
        break missingId;
      }

      id = R.id.iBtnSearch;
      AppCompatImageButton iBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSearch == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      // A Group is found by id like a regular view; a missing Group fails bind just as a missing
      // view would.
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchBack;
      TextView tvSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBack == null) {
        break missingId;
      }

      id = R.id.clCollapsableBody;
      ConstraintLayout clCollapsableBody = ViewBindings.findChildViewById(rootView, id);
      if (clCollapsableBody == null) {
        break missingId;
      }

      id = R.id.tvLabelPlayers;
      TextView tvLabelPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlayers == null) {
        break missingId;
      }

      id = R.id.tvPlayerSelectedCount;
      TextView tvPlayerSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSelectedCount == null) {
        break missingId;
      }

      id = R.id.lavPreviousArrow;
      LottieAnimationView lavPreviousArrow = ViewBindings.findChildViewById(rootView, id);
      if (lavPreviousArrow == null) {
        break missingId;
      }

      id = R.id.rvChosenPlayers;
      RecyclerView rvChosenPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvChosenPlayers == null) {
        break missingId;
      }

      id = R.id.lavNextArrow;
      LottieAnimationView lavNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (lavNextArrow == null) {
        break missingId;
      }

      id = R.id.llDropDowns;
      LinearLayout llDropDowns = ViewBindings.findChildViewById(rootView, id);
      if (llDropDowns == null) {
        break missingId;
      }

      id = R.id.inclDdPosition;
      // Found as a bare View because it is the root of an included layout. Typed access to its
      // children only comes from the nested binding made on the next line.
      View inclDdPosition = ViewBindings.findChildViewById(rootView, id);
      if (inclDdPosition == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the exception leaves this
      // method and none of the later ids are checked.
      UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPositionBinding = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdPosition);

      id = R.id.inclDdPrice;
      View inclDdPrice = ViewBindings.findChildViewById(rootView, id);
      if (inclDdPrice == null) {
        break missingId;
      }
      // Same binding type as the position drop-down, but bound to the price include's subtree, so
      // the two instances hold different views.
      UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPriceBinding = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdPrice);

      id = R.id.inclDdTeam;
      View inclDdTeam = ViewBindings.findChildViewById(rootView, id);
      if (inclDdTeam == null) {
        break missingId;
      }
      // A third, independent instance of the drop-down binding, this time for the team include.
      UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeamBinding = UclfantasyLayoutCustomFilterDropDownViewBinding.bind(inclDdTeam);

      id = R.id.inclFilterHeader;
      View inclFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (inclFilterHeader == null) {
        break missingId;
      }
      // The header include gets its own binding type, distinct from the drop-downs.
      UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeaderBinding = UclfantasyLayoutTransferFilterHeaderBinding.bind(inclFilterHeader);

      id = R.id.inclPlayerListPlaceholder;
      LinearLayout inclPlayerListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inclPlayerListPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvNoResultPlaceholderText;
      TextView tvNoResultPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultPlaceholderText == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wraps the error include the same way; the binding, not the raw view, is what gets stored
      // in errorLayout.
      UclfantasyLayoutPlayerListErrorBinding errorLayoutBinding = UclfantasyLayoutPlayerListErrorBinding.bind(errorLayout);

      id = R.id.llPlayerList;
      LinearLayout llPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerList == null) {
        break missingId;
      }

      id = R.id.rvPlayersName;
      RecyclerView rvPlayersName = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersName == null) {
        break missingId;
      }

      id = R.id.hsvPlayerStats;
      // findChildViewById's result is cast to the declared type at this assignment. A view with
      // this id but of another class therefore fails with ClassCastException rather than being
      // treated as missing.
      HorizontallyListenableScrollView hsvPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (hsvPlayerStats == null) {
        break missingId;
      }

      id = R.id.rvPlayersStats;
      RecyclerView rvPlayersStats = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersStats == null) {
        break missingId;
      }

      id = R.id.clBottomControls;
      ConstraintLayout clBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (clBottomControls == null) {
        break missingId;
      }

      id = R.id.tvLabelRemainingBudget;
      TextView tvLabelRemainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRemainingBudget == null) {
        break missingId;
      }

      id = R.id.tvRemainingBudget;
      TextView tvRemainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBudget == null) {
        break missingId;
      }

      id = R.id.btnReviewTransfer;
      MaterialButton btnReviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewTransfer == null) {
        break missingId;
      }

      // Passes the four include bindings made above, not the raw include views, and casts the root
      // to CoordinatorLayout, which throws ClassCastException for any other root type.
      return new UclfantasyFragmentCreatePlayerFilterBinding((CoordinatorLayout) rootView, appbar, toolbar, toolbarBody, iBtnSearch, searchGroup, edtSearch, ivClearSearch, tvSearchBack, clCollapsableBody, tvLabelPlayers, tvPlayerSelectedCount, lavPreviousArrow, rvChosenPlayers, lavNextArrow, llDropDowns, inclDdPositionBinding, inclDdPriceBinding, inclDdTeamBinding, inclFilterHeaderBinding, inclPlayerListPlaceholder, tvNoResultPlaceholderText, errorLayoutBinding, llPlayerList, rvPlayersName, hsvPlayerStats, rvPlayersStats, clBottomControls, tvLabelRemainingBudget, tvRemainingBudget, btnReviewTransfer);
    }
    // id still holds the id of the first view not found, so the message names exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
