/*
 * Declares an unchecked exception with only the default constructor, so it carries no message or
 * cause.
 */
package com.kj.electric.service;

public class ElectricException extends RuntimeException {}
