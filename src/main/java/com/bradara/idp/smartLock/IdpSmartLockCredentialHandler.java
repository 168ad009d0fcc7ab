package com.bradara.idp.smartLock;

/**
 * Receives the outcome of saving or reading the user's credential with Smart Lock.
 */
public interface IdpSmartLockCredentialHandler {
}
