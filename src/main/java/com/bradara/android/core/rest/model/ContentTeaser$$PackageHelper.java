/*
 * Static getters and setters for the public fields of ContentTeaser, one reader and one writer for
 * every field the class declares. Each method touches exactly one field of the teaser passed in,
 * with no checks or conversion. A null teaser throws, and null values are stored and returned as
 * they are. Because the methods are static and take the instance as a parameter, code outside the
 * class can read or fill a teaser field by field without going through its getters.
 */
package com.bradara.android.core.rest.model;

import com.bradara.android.core.rest.model.article.ContentRelation;

import java.util.Date;
import java.util.List;

public class ContentTeaser$$PackageHelper {

    public static String accessContentTeaser$FG$altHeadline(ContentTeaser teaser) {
        return teaser.altHeadline;
    }

    /**
     * Returns the primitive field, so a teaser whose duration was never set yields 0 rather than
     * null.
     */
    public static int accessContentTeaser$FG$duration(ContentTeaser teaser) {
        return teaser.duration;
    }

    public static String accessContentTeaser$FG$headline(ContentTeaser teaser) {
        return teaser.headline;
    }

    public static String accessContentTeaser$FG$imageUrl(ContentTeaser teaser) {
        return teaser.imageUrl;
    }

    /**
     * Returns the stored Date reference itself, so changing the returned object changes the
     * teaser's date too.
     */
    public static Date accessContentTeaser$FG$publicationDate(ContentTeaser teaser) {
        return teaser.publicationDate;
    }

    /**
     * Returns the field as stored, which may be null; ContentTeaser.getRelations is the accessor
     * that wraps it through Validator.
     */
    public static List<ContentRelation> accessContentTeaser$FG$relations(ContentTeaser teaser) {
        return teaser.relations;
    }

    public static String accessContentTeaser$FG$section(ContentTeaser teaser) {
        return teaser.section;
    }

    public static String accessContentTeaser$FG$sponsor(ContentTeaser teaser) {
        return teaser.sponsor;
    }

    public static String accessContentTeaser$FG$subType(ContentTeaser teaser) {
        return teaser.subType;
    }

    public static String accessContentTeaser$FG$title(ContentTeaser teaser) {
        return teaser.title;
    }

    public static String accessContentTeaser$FG$webReference(ContentTeaser teaser) {
        return teaser.webReference;
    }

    public static void accessContentTeaser$FS$altHeadline(ContentTeaser teaser, String altHeadline) {
        teaser.altHeadline = altHeadline;
    }

    public static void accessContentTeaser$FS$duration(ContentTeaser teaser, int duration) {
        teaser.duration = duration;
    }

    public static void accessContentTeaser$FS$headline(ContentTeaser teaser, String headline) {
        teaser.headline = headline;
    }

    public static void accessContentTeaser$FS$imageUrl(ContentTeaser teaser, String imageUrl) {
        teaser.imageUrl = imageUrl;
    }

    public static void accessContentTeaser$FS$publicationDate(ContentTeaser teaser, Date publicationDate) {
        teaser.publicationDate = publicationDate;
    }

    /**
     * The parameter is a raw List, so the compiler checks no element types and the warning is
     * suppressed. Any list is accepted, and a non-ContentRelation element only fails later, where
     * it is read as a ContentRelation.
     */
    @SuppressWarnings("unchecked")
    public static void accessContentTeaser$FS$relations(ContentTeaser teaser, List relations) {
        teaser.relations = relations;
    }

    public static void accessContentTeaser$FS$section(ContentTeaser teaser, String section) {
        teaser.section = section;
    }

    public static void accessContentTeaser$FS$sponsor(ContentTeaser teaser, String sponsor) {
        teaser.sponsor = sponsor;
    }

    public static void accessContentTeaser$FS$subType(ContentTeaser teaser, String subType) {
        teaser.subType = subType;
    }

    public static void accessContentTeaser$FS$title(ContentTeaser teaser, String title) {
        teaser.title = title;
    }

    public static void accessContentTeaser$FS$webReference(ContentTeaser teaser, String webReference) {
        teaser.webReference = webReference;
    }
}
