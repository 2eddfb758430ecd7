package com.kj.electric.prefs;

/**
 * Exception caught by the device information lookups
 * 
 */
@SuppressWarnings("serial")
public class DeviceException extends RuntimeException {
}
