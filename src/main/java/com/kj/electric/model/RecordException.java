/*
 * Unchecked exception with no fields; Release's setters catch this type.
 */
package com.kj.electric.model;

public class RecordException extends RuntimeException {}
