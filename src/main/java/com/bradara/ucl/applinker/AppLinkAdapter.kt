package com.bradara.ucl.applinker

import com.bradara.ucl.helper.SiblingAppHelper

/**
 * Reads the parameters of an incoming link (a push payload or a url) into the form [T] that the
 * app links match against.
 */
interface AppLinkAdapter<T> {
    fun adapt(siblingAppHelper: SiblingAppHelper, params: Map<String, String?>): T
}
