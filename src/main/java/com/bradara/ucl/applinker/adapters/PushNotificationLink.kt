package com.bradara.ucl.applinker.adapters

class PushNotificationLink(val params: Map<String, String?>) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: String
    lateinit var competitionId: String
    var subType: String? = null

    /**
     * The push's "target" parameter, e.g. the statistic a statistics push points at; null when absent.
     */
    val target: String?
        get() = params["target"]
}
