package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.service.EidosLiveblogSummaryService
import javax.inject.Singleton

/**
 * Only holds the summary service, exposed as a public property.
 */
@Singleton
class LiveBlogPostUpdateHelper(val eidosLiveblogSummaryService: EidosLiveblogSummaryService)
