package com.bradara.feature.fanpass.preview

import android.app.Activity
import com.google.android.gms.pay.PayClient

/**
 * The request code under which the result of saving a fan pass comes back to the activity.
 */
const val ADD_TO_WALLET_REQUEST_CODE = 1001

/**
 * Saves the fan pass that the signed token [jwt] describes to Google Wallet, on top of [activity].
 */
fun PayClient.addToWallet(jwt: String, activity: Activity) {
    savePassesJwt(jwt, activity, ADD_TO_WALLET_REQUEST_CODE)
}
