/*
 * Checked exception with no message or fields of its own.
 */
package com.bradara.idp;

public class InvalidMelvarelDependencyException extends Exception {}
