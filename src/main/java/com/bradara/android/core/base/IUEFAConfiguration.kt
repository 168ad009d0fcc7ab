/*
 * Declares an empty marker interface; implementing types gain no members from it.
 */
package com.bradara.android.core.base

interface IUEFAConfiguration
