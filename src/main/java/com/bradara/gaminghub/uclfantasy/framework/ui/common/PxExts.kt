package com.bradara.gaminghub.uclfantasy.framework.ui.common

/** dp to px, as a call on the number. */
fun Int.getPx(): Int = px
