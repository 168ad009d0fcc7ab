package com.bradara.gaminghub.uclfantasy.framework.ui.home

import android.os.Bundle

/** The tabs of the game's home screen; a tab may carry the arguments of the screen it opens. */
sealed class HomeTab {
    class Home : HomeTab()

    class MyTeam(val bundle: Bundle?) : HomeTab()

    class Leagues : HomeTab()
}
