/*
 * Declares an empty class with no fields or methods.
 */
package com.bradara.ucl.ui.profile

class ProfileTrackingHelper {

}
