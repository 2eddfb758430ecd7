package com.kj.electric.prefs;

/**
 * Exception type for network data problems.
 * 
 */
@SuppressWarnings("serial")
public class NetworkException extends RuntimeException {
}
