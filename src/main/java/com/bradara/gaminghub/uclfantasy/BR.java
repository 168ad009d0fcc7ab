/*
 * BR holds a single public int constant, _all, set to zero.
 */
package com.bradara.gaminghub.uclfantasy;

public class BR {
  public static final int _all = 0;
}
