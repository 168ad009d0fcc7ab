/*
 * Turns the "url" param into universal-link outputs by running every URL pattern of each remotely
 * configured universal link against it. Each pattern whose first match captures at least one named
 * group yields one output. That output carries the link's destination, the original params, the
 * sibling app's slugs and the captured values. If nothing is captured, a single BROWSER output
 * with no group values is returned instead.
 */
package com.bradara.ucl.applinker.adapters

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.ucl.applinker.AppLinkAdapter
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.regexCompat.MatcherCompat
import com.bradara.ucl.helper.regexCompat.PatternCompat
import java.util.Collections

class UniversalLinkAdapter : AppLinkAdapter<List<AppLinkerOutput>?> {
    override fun adapt(
        siblingAppHelper: SiblingAppHelper,
        params: Map<String, String?>
    ): MutableList<UniversalLinkAppLinkerOutput>? {
        val uslList = SettingsHelperV2.instance.rsRepository.remoteSettings.universalLinks
        return ArrayList<UniversalLinkAppLinkerOutput>().apply {
            // These slugs become each UniversalLink's urlPatterns, which its matchesUrl checks.
            val uelSlugs = SiblingAppHelper.getSlugsForPackage("com.bradara.uel")
            // Without a url param no pattern runs, and only the BROWSER fallback below is
            // returned.
            params["url"]?.let { urlString ->
                uslList.forEach { usl ->
                    usl.urlPatterns.forEach { pattern ->
                        // Collect the named group values of every match of the pattern in the URL
                        val patternCompat = PatternCompat(pattern)
                        val matcherCompat = MatcherCompat(patternCompat, urlString)
                        val matches = ArrayList<Map<String, String>>()
                        // Group names are filled from the groupInfo keys once and then cached on
                        // the pattern object.
                        if (patternCompat.groupNames == null) {
                            patternCompat.groupNames = ArrayList(patternCompat.groupInfo!!.keys)
                        }
                        val groupNames = Collections.unmodifiableList(patternCompat.groupNames)
                        // A pattern with no named groups records no matches, so it never yields an
                        // output.
                        if (groupNames.isNotEmpty()) {
                            var start = 0
                            while (true) {
                                val matcher = matcherCompat.matcher
                                // Each search resumes at start, which is set to the end of the
                                // previous match. The loop stops when the last search hit the end
                                // of the input or no further match exists.
                                if (matcher.hitEnd() || !matcher.find(start)) {
                                    break
                                }
                                val groupValues = LinkedHashMap<String, String>()
                                for (name in groupNames) {
                                    val index = PatternCompat.indexOf(patternCompat, name)
                                    // Group 0 is the whole match, so the name's position is
                                    // shifted by one.
                                    val value = matcher.group(if (index > -1) index + 1 else -1)
                                    // Groups that did not take part in the match return null and
                                    // are left out of the map.
                                    if (value != null && name != null) {
                                        groupValues[name] = value
                                    }
                                    start = matcher.end()
                                }
                                matches.add(groupValues)
                            }
                        }
                        // Only the first match is used. For example, a URL matching twice yields
                        // two maps but only one output. Each matching pattern adds its own output,
                        // so one universal link can appear more than once.
                        matches.firstOrNull()?.takeIf { it.isNotEmpty() }?.let {
                            add(
                                UniversalLinkAppLinkerOutput(
                                    UniversalLink(
                                        usl.destination,
                                        params,
                                        uelSlugs,
                                        it
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // The list is empty here when no url was given or no pattern captured a group.
            if (isEmpty()) {
                add(
                    UniversalLinkAppLinkerOutput(
                        UniversalLink(
                            "BROWSER",
                            params,
                            uelSlugs,
                            emptyMap()
                        )
                    )
                )
            }
        }.takeIf { it.isNotEmpty() }
    }
}
