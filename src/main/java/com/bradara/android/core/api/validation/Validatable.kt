/*
 * Contract for objects that can report whether their own state is valid.
 */
package com.bradara.android.core.api.validation

interface Validatable {

    fun isValid(): Boolean
}
