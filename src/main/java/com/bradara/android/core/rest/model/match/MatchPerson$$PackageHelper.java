/*
 * Static accessors that read and write the role and roleDisplayName fields of a given MatchPerson,
 * each taking the person as its first argument; the setters assign directly, with no conversion or
 * null check.
 */
package com.bradara.android.core.rest.model.match;

public class MatchPerson$$PackageHelper {

    /**
     * Returns the raw Role field, which may be null, unlike MatchPerson.getRole.
     */
    public static com.bradara.android.core.rest.model.match.MatchPerson.Role accessMatchPerson$FG$role(com.bradara.android.core.rest.model.match.MatchPerson person) {
        return person.role;
    }

    public static String accessMatchPerson$FG$roleDisplayName(com.bradara.android.core.rest.model.match.MatchPerson person) {
        return person.roleDisplayName;
    }

    public static void accessMatchPerson$FS$role(com.bradara.android.core.rest.model.match.MatchPerson person, com.bradara.android.core.rest.model.match.MatchPerson.Role role) {
        person.role = role;
    }

    public static void accessMatchPerson$FS$roleDisplayName(com.bradara.android.core.rest.model.match.MatchPerson person, String roleDisplayName) {
        person.roleDisplayName = roleDisplayName;
    }
}
