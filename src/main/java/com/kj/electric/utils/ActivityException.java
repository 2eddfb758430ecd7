package com.kj.electric.utils;

/**
 * Exception caught around the activity stack operations
 * 
 */
@SuppressWarnings("serial")
public class ActivityException extends RuntimeException {
}
