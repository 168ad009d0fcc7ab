/*
 * Wraps a parsed push link as a linker output whose competitionId is read from it.
 */
package com.bradara.ucl.applinker

import com.bradara.ucl.applinker.adapters.PushNotificationLink

data class PushNotificationAppLinkerOutput(
    val pushNotificationLink: PushNotificationLink
) : AppLinkerOutput {
    override val competitionId
        get() = pushNotificationLink.competitionId
}
