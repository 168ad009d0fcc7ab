package com.bradara.feature.match.ui.data.legacy

/**
 * The stadium a match is played in, as the UI keeps it.
 */
interface StadiumDataModel
