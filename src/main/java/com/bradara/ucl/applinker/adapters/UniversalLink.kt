package com.bradara.ucl.applinker.adapters

class UniversalLink(
    val destination: String,
    val urlParams: Map<String, String?>,
    val urlPatterns: List<String>,
    val groupNameValues: Map<String, String?>
) {
    /**
     * True when the url param contains one of the urlPatterns (this app's competition slugs);
     * false when url is absent or urlPatterns is empty.
     */
    fun matchesUrl(): Boolean {
        urlPatterns.forEach {
            if (urlParams["url"]?.contains(it) == true) {
                return true
            }
        }

        return false
    }
}
