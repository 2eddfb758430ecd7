/*
 * Declares an unchecked exception with no fields, thrown without needing a throws declaration.
 */
package com.kj.electric.utils;

public class ElectricUtilsException extends RuntimeException {}
