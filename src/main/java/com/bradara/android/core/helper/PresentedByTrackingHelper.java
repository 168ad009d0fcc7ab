/*
 * Logs sponsor impressions as "view_item" analytics events through GlobalTrackerHelper. Each event
 * holds a one-element "promotions" list. The public entry points differ only in the item id,
 * creative name and slot they pass to trackSponsor. Sponsor-bar calls get an id from
 * buildSponsoredById with creative "presented-by" and slot "top". SRP calls use the fixed id
 * "srp-main-sponsor" with the given or home slot.
 */
package com.bradara.android.core.helper;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.settings.model.CoreContent;
import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel;
import com.bradara.android.core.component.data.sponsor.SponsorBarConfigDataModel;
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;
import com.bradara.android.core.rest.settings.SettingsHelper;
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel;

import java.util.ArrayList;
import java.util.List;

public class PresentedByTrackingHelper {


    private static final String SEPARATOR = "-";

    public static void trackPresentedBy(@NonNull SponsorBarViewModel sponsorBarViewModel) {
        trackPresentedBy(sponsorBarViewModel.getTrackingName());
    }

    public static void trackPresentedBy(@NonNull SponsorBarConfigDataModel sponsorBarConfig) {
        trackPresentedBy(sponsorBarConfig.getTrackingName());
    }

    private static void trackPresentedBy(@NonNull String sponsorName) {
        // The sponsor name serves as both item name and id prefix; for example, a name of "brand"
        // gives the id "brand-top-presented-by".
        trackSponsor(buildSponsoredById(sponsorName, "top"), sponsorName, "presented-by", "top");
    }

    public static void trackHomeFeedSRP(Context context) {
        // A null list logs nothing; otherwise one event is logged per configured home sponsor, all
        // in the "smartphone_bottom" slot.
        List<SRPSponsorConfigDataModel> sponsorConfigList = SettingsHelper.get().getSrpSponsorConfigsForType(context, CoreContent.Type.HOME);
        if (sponsorConfigList != null) {
            for (int index = 0; index < sponsorConfigList.size(); index++) {
                PresentedByTrackingHelper.trackSponsor(PresentedByTrackingHelper.buildSrpId(), sponsorConfigList.get(index).getSponsorName(), "srp", "smartphone_bottom");
            }
        }
    }

    public static void trackSPRWithSponsorName(String name, String type) {
        // The caller's type becomes creative_slot unchanged, under creative name "srp".
        PresentedByTrackingHelper.trackSponsor(PresentedByTrackingHelper.buildSrpId(), name, "srp", type);
    }

    public static void trackWithSRPConfig(List<SRPSponsorConfigDataModel> configs, String type) {
        if (configs != null) {
            for (int index = 0; index < configs.size(); index++) {
                SRPSponsorConfigDataModel srpSponsorConfigDataModel = configs.get(index);
                // These entries share the SRP id but use creative name "presented-by", unlike
                // trackSPRWithSponsorName.
                PresentedByTrackingHelper.trackSponsor(PresentedByTrackingHelper.buildSrpId(), srpSponsorConfigDataModel.getSponsorName(), "presented-by", type);
            }
        }
    }

    private static void trackSponsor(@NonNull String itemId, @NonNull String itemName, @NonNull String creativeName, @NonNull String creativeSlot) {

        Bundle bundleObject = new Bundle();
        bundleObject.putString("item_id", itemId);
        bundleObject.putString("item_name", itemName);
        bundleObject.putString("creative_name", creativeName);
        bundleObject.putString("creative_slot", creativeSlot);

        // Bundle is Parcelable, so the raw list can be passed to putParcelableArrayList.
        ArrayList promotions = new ArrayList();
        promotions.add(bundleObject);

        Bundle eventParams = new Bundle();
        eventParams.putParcelableArrayList("promotions", promotions);
        GlobalTrackerHelper.logEvent("view_item", eventParams);

    }

    @NonNull
    private static String buildSponsoredById(@NonNull String sponsorName, @NonNull String typeName) {
        // Joins the parts with SEPARATOR in the order name, type, "presented-by".
        return new StringBuilder(sponsorName).append(SEPARATOR).append(typeName).append(SEPARATOR).append("presented-by").toString();
    }

    @NonNull
    private static String buildSrpId() {
        return "srp-main-sponsor";
    }
}
