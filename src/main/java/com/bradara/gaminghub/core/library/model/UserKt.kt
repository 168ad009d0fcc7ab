/*
 * A null User counts as not anonymous; only anonymous == true yields true.
 */
package com.bradara.gaminghub.core.library.model

val User?.isAnonymous: Boolean
    get() = this?.anonymous == true
