/*
 * Lets an implementer report whether it matches a given filter property.
 */
package com.bradara.android.core.helper

interface FilterPropertyComparator {
    fun containsProperty(filterProperty: FilterProperty): Boolean
}
