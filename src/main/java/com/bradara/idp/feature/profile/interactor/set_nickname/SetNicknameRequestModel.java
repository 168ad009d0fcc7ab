/*
 * Declares a request model class with no fields or methods.
 */
package com.bradara.idp.feature.profile.interactor.set_nickname;

public class SetNicknameRequestModel {
}
