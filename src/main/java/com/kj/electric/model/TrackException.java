/*
 * Unchecked exception with no fields; Track's setters catch this type.
 */
package com.kj.electric.model;

public class TrackException extends RuntimeException {}
