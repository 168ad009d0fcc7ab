/*
 * Declares a class with no members or behaviour of its own.
 */
package com.bradara.feature.homefeed.presentation.utils

class RelevancyCodeToPhaseMapper
