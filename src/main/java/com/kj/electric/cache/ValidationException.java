package com.kj.electric.cache;

public class ValidationException extends RuntimeException {}
