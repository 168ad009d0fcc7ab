/*
 * Base for list entries, each tied to a date and to the page index it was loaded on.
 */
package com.bradara.feature.match.ui.match.data

import java.util.Date

abstract class Item(open val date: Date,
                    open val pageIndex: Int)
