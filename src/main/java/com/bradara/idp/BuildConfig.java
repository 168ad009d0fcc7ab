package com.bradara.idp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
