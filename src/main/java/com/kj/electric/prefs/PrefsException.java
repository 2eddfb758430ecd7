/*
 * Unchecked exception with no message or cause, which the preference helpers catch.
 */
package com.kj.electric.prefs;

public class PrefsException extends RuntimeException {

    public PrefsException() {
        super();
    }
}
