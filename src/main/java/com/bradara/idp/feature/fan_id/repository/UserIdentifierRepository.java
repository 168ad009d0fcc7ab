/*
 * Empty class with no fields or methods.
 */
package com.bradara.idp.feature.fan_id.repository;

public class UserIdentifierRepository {
}
