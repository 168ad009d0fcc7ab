/*
 * Declares a BaseTeaser subtype that adds no fields or behaviour.
 */
package com.bradara.ucl.rest.model

import com.bradara.android.core.rest.model.feeditem.BaseTeaser

class EmptyItemTeaser : BaseTeaser()
