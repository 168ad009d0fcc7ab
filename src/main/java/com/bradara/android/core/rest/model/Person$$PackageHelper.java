/*
 * Static methods that read or assign Person's four country and name fields directly, taking the
 * Person as their first argument.
 */
package com.bradara.android.core.rest.model;

public class Person$$PackageHelper {
  /**
   * Returns the raw field, without the "-" fallback that getCountryCodeDisplayString applies.
   */
  public static java.lang.String accessPerson$FG$countryCode(
      com.bradara.android.core.rest.model.Person person) {
    return person.countryCode;
  }

  public static java.lang.String accessPerson$FG$countryName(
      com.bradara.android.core.rest.model.Person person) {
    return person.countryName;
  }

  public static java.lang.String accessPerson$FG$displayName(
      com.bradara.android.core.rest.model.Person person) {
    return person.displayName;
  }

  public static java.lang.String accessPerson$FG$displayNameShort(
      com.bradara.android.core.rest.model.Person person) {
    return person.displayNameShort;
  }

  /**
   * Assigns the field with no check, so empty or null names can be stored and make isValid false.
   */
  public static void accessPerson$FS$countryCode(com.bradara.android.core.rest.model.Person person,
      java.lang.String countryCode) {
    person.countryCode = countryCode;
  }

  public static void accessPerson$FS$countryName(com.bradara.android.core.rest.model.Person person,
      java.lang.String countryName) {
    person.countryName = countryName;
  }

  public static void accessPerson$FS$displayName(com.bradara.android.core.rest.model.Person person,
      java.lang.String displayName) {
    person.displayName = displayName;
  }

  public static void accessPerson$FS$displayNameShort(com.bradara.android.core.rest.model.Person person,
      java.lang.String displayNameShort) {
    person.displayNameShort = displayNameShort;
  }
}
