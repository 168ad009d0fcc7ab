/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for the fourteen layouts this module handles. getDataBinder first converts the resource id to an
 * internal case number through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of five helper methods
 * by the block of 50 that number falls in, and that helper checks the view's tag string before
 * constructing the binding. getLayoutId goes the other way, from a tag string to a resource id
 * through InnerLayoutIdLookup, so the tag strings in both places must agree. convertBrIdToString
 * and collectDependencies answer the remaining mapper queries from a one-entry table and one
 * library mapper.
 */
package com.bradara.gaminghub.uclfantasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemChannelSwitchBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterAllTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterTeamLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal case numbers. SparseIntArray.get
   * returns 0 for a missing key, so every internal number is above 0 and 0 means the layout is not
   * handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // One entry for each layout that has a case below, under the number of that case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_new_filter_team, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_player_profile_layout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_save_team_promo, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_channel_switch, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_graph_points_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_graph_upcoming_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_all_team, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_team_layout, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_profile_btn_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_price_seekbar_label, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_player_status_in_popup, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_profile_header, 202);
    // The highest number, 220, still falls in block 4 (201 to 250) of getDataBinder; a number
    // above 250 would match no block there and yield null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_push_notification_setting_layout, 220);
  }

  /**
   * Receives the numbers whose (number - 1) / 50 is 0. For example, 50 gives 49 / 50 = 0 and 7
   * gives 6 / 50 = 0. A matching case with the wrong tag throws, while a number with no case falls
   * through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The numbers run from 1 to 50 and follow the alphabetical order of the layout
    // names, from uclfantasy_background_pitch_layout to uclfantasy_item_channel_switch. A number
    // must never be reused for a different layout, because whoever passes it gets the class of the
    // layout in that case.
    switch(localizedLayoutId)  {
      // Calling equals on the literal rather than on the tag means a null tag never raises
      // NullPointerException. A null tag, a non-String tag or any other string just fails the
      // match and reaches the IllegalArgumentException.
      case  7: {
        // The literal must be exactly the key stored for this layout in InnerLayoutIdLookup, or
        // getLayoutId and this check stop agreeing about the same view.
        if ("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_price_layout is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/uclfantasy_bottom_sheet_new_filter_team_0".equals(tag)) {
          return new UclfantasyBottomSheetNewFilterTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_team is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/uclfantasy_bottom_sheet_player_profile_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_player_profile_layout is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/uclfantasy_bottom_sheet_save_team_promo_0".equals(tag)) {
          return new UclfantasyBottomSheetSaveTeamPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_save_team_promo is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/uclfantasy_item_channel_switch_0".equals(tag)) {
          return new UclfantasyItemChannelSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_channel_switch is invalid. Received: " + tag);
      }
    }
    // Every number put into the lookup table has a case in its block, so this is reached only when
    // the table and the switches fall out of step.
    return null;
  }

  /**
   * Receives block 1, numbers 51 to 100. For example, 66 gives (66 - 1) / 50 = 1 and 67 gives 66 /
   * 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case 66: {
        if ("layout/uclfantasy_item_graph_points_layout_0".equals(tag)) {
          return new UclfantasyItemGraphPointsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_graph_points_layout is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/uclfantasy_item_graph_upcoming_layout_0".equals(tag)) {
          return new UclfantasyItemGraphUpcomingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_graph_upcoming_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Maps internal layout ids 101..150 to their bindings; throws when the view's tag does not match the layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case 102: {
            if ("layout/uclfantasy_item_new_filter_all_team_0".equals(tag)) {
              return new UclfantasyItemNewFilterAllTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_all_team is invalid. Received: " + tag);
          }
          case 110: {
            if ("layout/uclfantasy_item_new_filter_team_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterTeamLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_team_layout is invalid. Received: " + tag);
          }
          case 123: {
            if ("layout/uclfantasy_item_player_profile_btn_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerProfileBtnLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_profile_btn_layout is invalid. Received: " + tag);
          }
          // 137 reaches this method because (137 - 1) / 50 = 136 / 50 = 2, the same block as 102,
          // 110 and 123.
          case 137: {
            if ("layout/uclfantasy_item_price_seekbar_label_0".equals(tag)) {
              return new UclfantasyItemPriceSeekbarLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_price_seekbar_label is invalid. Received: " + tag);
          }
    }
    return null;
  }

  /**
   * Builds the binding for a layout id in the 151 to 200 range, checking the tag first;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // 199 lands here because 198 / 50 = 3. Only one layout in the table uses this block, so every
    // other number in 151 to 200 returns null.
    switch (internalId) {
      case 199: {
        if ("layout/uclfantasy_layout_player_status_in_popup_0".equals(tag)) {
          return new UclfantasyLayoutPlayerStatusInPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_player_status_in_popup is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Receives block 4. For example, 202 gives 201 / 50 = 4 and 220 gives 219 / 50 = 4.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  202: {
        if ("layout/uclfantasy_layout_profile_header_0".equals(tag)) {
          return new UclfantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/uclfantasy_push_notification_setting_layout_0".equals(tag)) {
          return new UclfantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so the capacity is 1. It is the androidx base adapters
    // mapper, declared as this mapper's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The table holds only id 0, mapped to "_all". SparseArray.get returns null for any other id,
    // and that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which the check below turns into a null result without
    // reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // need no tag to get a null answer.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method handles a block of 50 layout ids.
      switch((localizedLayoutId-1)/50) {
        // For example, the new filter price layout maps to 7, and (7 - 1) / 50 = 0 sends it to the
        // first helper.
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
    // Reached for unknown layout ids and for any internal number above 250, since no block case
    // matches those.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores R.layout resource ids, not internal case numbers, so the result can be passed
    // straight to getDataBinder. Unboxing happens only after the null check, so a missing key
    // gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, so a known layout whose first view has no tag still
      // throws, exactly as the single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has an array-taking constructor (a binding of several root views), so a
      // known id falls through to null here instead of throwing.
    }
    // Unknown ids, and known ids whose first view carries a tag, both end here with null.
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry, id 0 mapped to "_all", which is all convertBrIdToString can ever
     * return besides null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the class is used only for its static table and is never
     * instantiated.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 14 equals the number of entries below. Adding or removing a layout changes
     * the count, so keep this number in step with the puts. The reference is final but the map itself stays mutable,
     * and any code in this package can still put into it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is the same string that the matching helper compares against the view tag.
      // Renaming one side without the other makes getLayoutId return a resource id whose binding
      // then rejects the tag with an IllegalArgumentException.
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_team);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_profile_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_player_profile_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_save_team_promo_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_save_team_promo);
      sKeys.put("layout/uclfantasy_item_channel_switch_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_channel_switch);
      sKeys.put("layout/uclfantasy_item_graph_points_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_points_layout);
      sKeys.put("layout/uclfantasy_item_graph_upcoming_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_upcoming_layout);
      sKeys.put("layout/uclfantasy_item_new_filter_all_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_all_team);
      sKeys.put("layout/uclfantasy_item_new_filter_team_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_team_layout);
      sKeys.put("layout/uclfantasy_item_player_profile_btn_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_profile_btn_layout);
      sKeys.put("layout/uclfantasy_item_price_seekbar_label_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_price_seekbar_label);
      sKeys.put("layout/uclfantasy_layout_player_status_in_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_player_status_in_popup);
      sKeys.put("layout/uclfantasy_layout_profile_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_profile_header);
      sKeys.put("layout/uclfantasy_push_notification_setting_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_push_notification_setting_layout);
    }

    /**
     * The private constructor keeps this class as a holder for the static map alone.
     */
    private InnerLayoutIdLookup() {}
  }
}
