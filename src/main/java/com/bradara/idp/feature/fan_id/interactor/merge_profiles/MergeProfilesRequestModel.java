/*
 * Empty class with no fields or methods.
 */
package com.bradara.idp.feature.fan_id.interactor.merge_profiles;

public class MergeProfilesRequestModel {
}
