/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.kj.electric.data;

public class LookupException extends RuntimeException {}
