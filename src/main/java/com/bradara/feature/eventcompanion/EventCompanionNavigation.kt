package com.bradara.feature.eventcompanion

/**
 * A navigation event of the event companion onboarding: the tag of the article to open (the FAQs
 * article); null when the competition has no such article.
 */
typealias EventCompanionNavigation = String?
