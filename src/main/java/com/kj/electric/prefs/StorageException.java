package com.kj.electric.prefs;

/**
 * Exception type for storage problems.
 * 
 */
@SuppressWarnings("serial")
public class StorageException extends RuntimeException {
}
