/*
 * Adapts a possibly null receiver into a three-argument function that calls
 * ArticleNavigationListener.onClickLink.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

internal final class OnClickLinkReference8(receiver: Any?) : FunctionReferenceImpl(3, receiver, ArticleNavigationListener::class.java, "onClickLink", "onClickLink(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", 0), Function3<Context, String, String?, Any?> {
    public final override fun invoke(p0: Context, p1: String, p2: String?) {
        // The receiver is cast on every call, so a null or wrong receiver throws here.
        return (receiver as ArticleNavigationListener).onClickLink(p0, p1, p2)
    }
}
