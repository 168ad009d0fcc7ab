/*
 * Common base that gives reporter types a shared id, name and role.
 */
package com.bradara.android.core.api.eidos.model.liveblog

abstract class BaseReporter(
    open val id: String,
    open val name: String,
    open val role: String,
)
