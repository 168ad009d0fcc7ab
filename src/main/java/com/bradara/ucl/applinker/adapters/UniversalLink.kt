package com.bradara.ucl.applinker.adapters

class UniversalLink(
    val destination: String,
    val urlParams: Map<String, String?>,
    val urlPatterns: List<String>,
    val groupNameValues: Map<String, String?>
) {
    /**
     * Prefix match on the url param; false when url is absent or urlPatterns is empty.
     */
    fun matchesUrl(): Boolean {
        urlPatterns.forEach {
            if (urlParams["url"]?.startsWith(it) == true) {
                return true
            }
        }

        return false
    }
}
