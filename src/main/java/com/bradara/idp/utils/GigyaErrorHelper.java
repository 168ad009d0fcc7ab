/*
 * An empty public utility class that declares no members.
 */
package com.bradara.idp.utils;

public class GigyaErrorHelper {
}
