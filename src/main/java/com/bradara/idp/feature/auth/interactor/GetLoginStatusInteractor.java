/*
 * Declares an interactor type with no fields or methods; Auth holds one instance.
 */
package com.bradara.idp.feature.auth.interactor;

public class GetLoginStatusInteractor {
}
