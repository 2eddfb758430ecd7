/*
 * Declares a RuntimeException subclass that adds no fields, constructors or methods to its parent.
 */
package com.kj.electric.service;

public class ElectricStateException extends RuntimeException {}
