package com.bradara.ucl.applinker.adapters

class PushNotificationLink(val params: Map<String, String?>) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: String
    lateinit var competitionId: String
    var subType: String? = null
}
