package com.kj.electric.utils;

/**
 * Exception caught around the bitmap creation
 * 
 */
@SuppressWarnings("serial")
public class BitmapException extends RuntimeException {
}
