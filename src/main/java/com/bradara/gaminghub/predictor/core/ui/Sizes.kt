package com.bradara.gaminghub.predictor.core.ui

object Sizes {
  private val sizes = mapOf(
    id(1) to LogoSizes.normal,
    id(14) to LogoSizes.normal,
    id(2019) to LogoSizes.normal,
    id(28) to LogoSizes.narrow,
    id(2008) to LogoSizes.normal,
    id(3) to LogoSizes.narrow,
    id(18) to LogoSizes.narrow
  )

  private fun id(id: Int) = "comp_$id"

  operator fun get(id: Int): Pair<Int, Int> {
    // Unknown ids fall back to the entry for id 1, so the !! holds because that key is always in
    // the map.
    return sizes[id(id)] ?: sizes[id(1)]!! // default
  }
}
