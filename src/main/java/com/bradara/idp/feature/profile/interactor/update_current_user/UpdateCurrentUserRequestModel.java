/*
 * Declares a request model class with no fields or methods.
 */
package com.bradara.idp.feature.profile.interactor.update_current_user;

public class UpdateCurrentUserRequestModel {
}
