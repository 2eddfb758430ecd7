/*
 * An unchecked exception with no state, which Main's guard blocks catch and discard.
 */
package com.kj.electric.ui2;

public class GuardedException extends RuntimeException 
{
}
