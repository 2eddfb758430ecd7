/*
 * Declares an unchecked exception for the utils package that carries no message or cause.
 */
package com.kj.electric.utils;

public class ElectricIoException extends RuntimeException {}
