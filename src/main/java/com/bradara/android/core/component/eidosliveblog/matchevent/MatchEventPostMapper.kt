/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent

class MatchEventPostMapper
