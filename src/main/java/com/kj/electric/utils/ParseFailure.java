package com.kj.electric.utils;

/**
 * Thrown when a text cannot be decoded
 * 
 */
@SuppressWarnings("serial")
public class ParseFailure extends RuntimeException {
}
