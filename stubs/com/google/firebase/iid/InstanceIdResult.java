// Stand-in for InstanceIdResult of firebase-iid (not served here): the answer of
// FirebaseInstanceId.getInstanceId.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
