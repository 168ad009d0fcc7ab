/*
 * Each screen object holds a route pattern, and withArgs fills its {key} placeholders with
 * argument values.
 */
package com.bradara.gaminghub.bracket.core.screens

sealed class Screens(val route: String) {

  data object Splash : Screens("/")

  fun withArgs(vararg args: Pair<String, Any>): String {
    var result = route
    args.forEach { (key, value) ->
      result = result.replace(oldValue = "{$key}", newValue = value.toString())
    }
    return result
  }

  data object Article : Screens("/article/{id}")

  data object Home : Screens("/home")

  data object Groups : Screens("/groups")

  data object Bracket : Screens("/bracket")

    data object Tutorial : Screens("/tutorial")

    data object HowToPlay : Screens("/how_to_play")

}
