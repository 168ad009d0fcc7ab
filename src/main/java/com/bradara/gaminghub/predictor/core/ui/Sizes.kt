/*
 * Looks up logo size pairs by integer id through a string-keyed map.
 */
package com.bradara.gaminghub.predictor.core.ui

object Sizes {
  private val sizes = mapOf(
    id(1) to LogoSizes.Normal,
    id(14) to LogoSizes.Normal,
    id(2019) to LogoSizes.Normal,
    id(28) to LogoSizes.Narrow,
    id(2008) to LogoSizes.Normal,
    id(3) to LogoSizes.Narrow,
    id(18) to LogoSizes.Narrow
  )

  private fun id(id: Int) = "comp_$id"

  operator fun get(id: Int): Pair<Int, Int> {
    // An unknown id, for example 5, misses and gets id 1's entry, LogoSizes.Normal.
    return sizes[id(id)] ?: sizes[id(1)]!! // default
  }
}
