package com.bradara.feature.core.utils.share

import android.content.Intent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * ShareHelper handles share actions
 */
object ShareHelper {

    /**
     * Extended "createShareIntent" method to handle share in different language
     */
    fun createLocalizedShareIntent(shareText: String, title: String?): Intent {
        var textData = shareText

        // Links are rewritten only for non-English languages, and only when the text itself starts
        // with a link. The first link decides the branch for the whole text.
        if(LanguageHelper.currentLanguage != Language.EN && textData.startsWith("https://")) {
            val languageCode = LanguageHelper.getLanguageCode(LanguageHelper.currentLanguage)
            // Put the language code in front of the host of every link in the text
            if(textData.startsWith("https://www"))
                textData = textData.replace("https://www", "https://" + languageCode)
            else
                textData = textData.replace("https://", "https://" + languageCode + ".")

        }

        return createShareIntent(textData, title)
    }

    /**
     * Creates chooser intent for sharing the data
     */
    fun createShareIntent(shareText:String, title: String?) : Intent {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND

        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sharingIntent.type = "text/plain"

        // A null title gives a chooser with no custom heading.
        return Intent.createChooser(sharingIntent, title)
    }

}
