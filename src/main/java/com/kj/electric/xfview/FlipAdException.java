/*
 * Unchecked exception with no message or cause, caught by both layout builders.
 */
package com.kj.electric.xfview;

public class FlipAdException extends RuntimeException {
	
	public FlipAdException() {
		
		super();
	}
}
