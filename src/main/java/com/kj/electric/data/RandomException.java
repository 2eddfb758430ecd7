/*
 * Unchecked exception with no fields; WeightedSampler's try blocks catch this type.
 */
package com.kj.electric.data;

public class RandomException extends RuntimeException {}
