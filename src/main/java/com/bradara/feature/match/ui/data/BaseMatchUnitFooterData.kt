package com.bradara.feature.match.ui.data

/**
 * What the footer of a match unit shows (status, minute, penalties, broadcasters...). Sealed, so a
 * when over footer types knows every case.
 */
sealed class BaseMatchUnitFooterData
