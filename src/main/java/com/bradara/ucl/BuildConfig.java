package com.bradara.ucl;

public final class BuildConfig {
  public static final String[] dynamicLinkDomains = new String[] {"applink.example"};
}
