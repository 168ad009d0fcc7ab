package com.bradara.android.core.api.settings.model

/**
 * Marks a declaration that is internal to the API module but read by the app's own code as well
 * (the app and the module are built as one here).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class VisibleForApp
