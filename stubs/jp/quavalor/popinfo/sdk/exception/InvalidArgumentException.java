/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's error for a bad argument.
 */
package jp.quavalor.popinfo.sdk.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
