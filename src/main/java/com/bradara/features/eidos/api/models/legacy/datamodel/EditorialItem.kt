package com.bradara.features.eidos.api.models.legacy.datamodel

/*
 * The editorial item (article or video) linked from a live blog post: the core API's class, which
 * PostWrapper.editorialData carries, under this package's name.
 */
typealias EditorialItem = com.bradara.android.core.api.eidos.datamodel.EditorialItem
