/*
 * Builds a single push output from params that carry both competitionId and type, copying subType
 * as given.
 */
package com.bradara.ucl.applinker.adapters

import com.bradara.ucl.applinker.AppLinkAdapter
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper

class PushNotificationLinkAdapter :
    AppLinkAdapter<List<AppLinkerOutput>?> {
    override fun adapt(
        siblingAppHelper: SiblingAppHelper,
        params: Map<String, String?>
    ): List<PushNotificationAppLinkerOutput>? {
        // The lateinit fields are assigned inside the predicate. If either key is missing, the
        // link is dropped and adapt returns null, so no output exposes an unset type. A present
        // competitionId with no type is assigned and then discarded.
        return PushNotificationLink(params).takeIf { link ->
            params["competitionId"]?.let {
                link.competitionId = it
                params["type"]?.let {
                    link.type = it
                    link.subType = params["subType"]
                    true
                }
            } == true
        }?.let {
            listOf(
                PushNotificationAppLinkerOutput(
                    it
                )
            )
        }
    }
}
