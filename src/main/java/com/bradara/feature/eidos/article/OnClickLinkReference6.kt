/*
 * Turns a receiver into a three-argument function that forwards to onClickLink on
 * ArticleNavigationListener.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and the signature string describe the referenced method; a receiver that is not a
 * listener fails only when invoke casts it.
 */
internal class OnClickLinkReference6(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    ArticleNavigationListener::class.java,
    "onClickLink",
    "onClickLink(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V",
    0,
), Function3<Context, String, String?, Any?> {

    override fun invoke(p1: Context, p2: String, p3: String?) {
        (receiver as ArticleNavigationListener).onClickLink(p1, p2, p3)
    }
}
