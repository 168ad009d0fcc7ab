package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

/**
 * This is a lambda: call SearchHintLabel() to get the text.
 */
val SearchHintLabel = { "Search..." }
