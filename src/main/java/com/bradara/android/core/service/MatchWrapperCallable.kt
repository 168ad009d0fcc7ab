/*
 * Returns the MatchWrapper it was built with, whatever the id.
 */
package com.bradara.android.core.service

import com.bradara.android.core.helper.MatchWrapper
import java.util.concurrent.Callable

class MatchWrapperCallable(val matchWrapper: MatchWrapper, val id: Int) : Callable<MatchWrapper> {
        override fun call(): MatchWrapper {
            return when (id) {
                0 -> matchWrapper
                else -> matchWrapper
            }
        }

    }
