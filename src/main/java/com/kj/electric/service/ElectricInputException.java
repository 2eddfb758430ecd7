/*
 * Declares an unchecked exception with no message or cause, so callers need no throws clause.
 */
package com.kj.electric.service;

public class ElectricInputException extends RuntimeException {}
