/*
 * Unchecked exception with no fields; Session's try blocks catch this type.
 */
package com.kj.electric.data;

public class ReadException extends RuntimeException {}
