/*
 * Wraps article detail navigation parameters as one kind of HospitalityItem.
 */
package com.bradara.feature.hospitality.compose.models

import com.bradara.feature.core.navigation.ArticleDetailParams

data class HospitalityArticleItem(val articleParams: ArticleDetailParams) : HospitalityItem()
