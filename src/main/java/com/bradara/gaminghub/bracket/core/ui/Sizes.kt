/*
 * Looks up a logo size pair by numeric id through string keys, falling back to the id 1 entry.
 */
package com.bradara.gaminghub.bracket.core.ui

object Sizes {
    private fun id(id: Int) = "comp_$id"
    private val sizes = mapOf(
        id(1) to LogoSizes.normal,
        id(14) to LogoSizes.normal,
        id(2019) to LogoSizes.normal,
        id(28) to LogoSizes.narrow,
        id(2008) to LogoSizes.normal,
        id(3) to LogoSizes.narrow,
        id(18) to LogoSizes.narrow,
    )

    operator fun get(id: Int): Pair<Int, Int> {
        // An unlisted id such as 999 gets the id 1 entry, and the !! depends on that key staying
        // in the map.
        return sizes[id(id)] ?: sizes[id(1)]!!
    }
}
