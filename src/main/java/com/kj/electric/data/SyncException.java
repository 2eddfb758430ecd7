/*
 * Unchecked exception with no fields or message; callers need not declare it.
 */
package com.kj.electric.data;

public class SyncException extends RuntimeException {}
