package com.bradara.gaminghub.uclfantasy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPotmChipsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutRetryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutStarBallBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSummaryItemBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSummaryItemBoosterBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutToolbarBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTooltipBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferHistoryMdDetailsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferHistoryTopCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMatchTabTitleLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterPopupLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterTooltipLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyRvLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps public layout resource ids to internal ids 1 to 221. SparseIntArray.get returns 0 for a
   * missing key, and the binder methods read 0 as "no binding here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(221);

  /**
   * Builds bindings for internal ids 201 to 221 and returns null for any other id. The view's tag
   * must equal the exact "layout/<name>_0" string for its case.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/uclfantasy_layout_potm_chips_0".equals(tag)) {
          return new UclfantasyLayoutPotmChipsBindingImpl(component, view);
        }
        // A known id whose tag does not match throws rather than returning null. So a view from
        // the wrong layout fails loudly instead of getting no binding.
        throw new IllegalArgumentException("The tag for uclfantasy_layout_potm_chips is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/uclfantasy_layout_profile_header_0".equals(tag)) {
          return new UclfantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/uclfantasy_layout_retry_0".equals(tag)) {
          return new UclfantasyLayoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_retry is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single view is wrapped
          // in a one-element array.
          return new UclfantasyLayoutStarBallBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/uclfantasy_layout_summary_item_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/uclfantasy_layout_summary_item_booster_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBoosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item_booster is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/uclfantasy_layout_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_toolbar is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/uclfantasy_layout_tooltip_0".equals(tag)) {
          return new UclfantasyLayoutTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tooltip is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/uclfantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new UclfantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/uclfantasy_layout_transfer_history_md_details_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryMdDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_md_details is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/uclfantasy_layout_transfer_history_top_card_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryTopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_top_card is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/uclfantasy_layout_transfer_search_filter_player_view_0".equals(tag)) {
          return new UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_search_filter_player_view is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/uclfantasy_layout_view_transfer_history_0".equals(tag)) {
          return new UclfantasyLayoutViewTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_view_transfer_history is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/uclfantasy_league_settings_fragment_0".equals(tag)) {
          return new UclfantasyLeagueSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_league_settings_fragment is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/uclfantasy_match_tab_title_layout_0".equals(tag)) {
          return new UclfantasyMatchTabTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_match_tab_title_layout is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/uclfantasy_my_team_filter_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/uclfantasy_my_team_filter_popup_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_popup_layout is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/uclfantasy_my_team_filter_tooltip_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_tooltip_layout is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/uclfantasy_push_notification_setting_layout_0".equals(tag)) {
          return new UclfantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/uclfantasy_rv_layout_0".equals(tag)) {
          return new UclfantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_rv_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id is handled. An unknown layoutId looks up as 0 and falls through to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding is built, so a view without one cannot be matched and is
      // rejected before dispatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method handles a block of 50 layout ids.
      switch((localizedLayoutId-1)/50) {
        // Subtracting 1 first keeps each block of 50 aligned. For example, id 50 gives 49/50 = 0,
        // id 51 gives 50/50 = 1, and id 221 gives 220/50 = 4. This also keeps block 4 within the
        // five cases here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same result, 0, as a tag missing from the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because a missing key would otherwise throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Rejecting null or empty arrays first keeps the views[0] read below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these four internal ids have array-taking constructors. Any other known id falls
      // through to null here instead of throwing.
      switch(localizedLayoutId) {
        case  104: {
          if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
            return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
        // Id 204 is handled by both getDataBinder overloads, so it binds from a single view or
        // from an array.
        case  204: {
          if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
            return new UclfantasyLayoutStarBallBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * getLayoutId reads this map by tag string. Its initial capacity, 221, equals the highest
   * internal layout id.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(221);
  }
}
