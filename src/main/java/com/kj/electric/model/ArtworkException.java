/*
 * Unchecked exception with no fields; SongMetadata's setters catch this type.
 */
package com.kj.electric.model;

public class ArtworkException extends RuntimeException {}
