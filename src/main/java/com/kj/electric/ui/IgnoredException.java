/*
 * Unchecked exception type with no members that the slideshow code catches and discards.
 */
package com.kj.electric.ui;

public class IgnoredException extends RuntimeException {
}
