/*
 * Turns a possibly null receiver into a three-argument function forwarding to
 * ArticleNavigationListener.onClickLink.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

internal final class OnClickLinkReference7(receiver: Any?) : FunctionReferenceImpl(3, receiver, ArticleNavigationListener::class.java, "onClickLink", "onClickLink(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", 0), Function3<Context, String, String?, Any?> {
    public final override fun invoke(p0: Context, p1: String, p2: String?) {
        // A null or non-listener receiver is accepted at construction but makes this cast throw.
        return (receiver as ArticleNavigationListener).onClickLink(p0, p1, p2)
    }
}
