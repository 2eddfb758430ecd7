package com.kj.electric.prefs;

/**
 * Exception caught around loading and showing the notification image
 * 
 */
public class ImageLoadException extends RuntimeException {
}
