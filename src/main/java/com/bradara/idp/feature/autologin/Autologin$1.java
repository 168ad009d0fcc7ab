package com.bradara.idp.feature.autologin;

import com.bradara.idp.smartLock.IdpSmartLockCredentialHandler;

/**
 * Empty IdpSmartLockCredentialHandler implementation with no behaviour of its own.
 */
class Autologin$1 implements IdpSmartLockCredentialHandler {
}
