/*
 * A Serializable pair of start and end offsets, where two pairs are equal when both offsets match.
 */
package com.bradara.ucl.helper.regexCompat

import java.io.Serializable

class GroupInfoCompat(
    val start: Int,
    val end: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other == null) {
            false
        } else if (other !is GroupInfoCompat) {
            false
        } else {
            end == other.end && start == other.start
        }
    }

    override fun hashCode(): Int {
        // With XOR, swapped pairs such as (2,5) and (5,2) both hash to 7, and any pair with start
        // equal to end hashes to 0.
        return end xor start
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
