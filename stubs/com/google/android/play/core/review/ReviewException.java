/*
 * Stand-in for Play Core's ReviewException (Play Core review is not served here): a review request
 * that failed, with its error code.
 */
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    /** The Play Store app is either not installed or not the official version. */
    public static final int PLAY_STORE_NOT_FOUND = -1;

    private final int errorCode;

    public ReviewException() {
        this(PLAY_STORE_NOT_FOUND);
    }

    public ReviewException(int errorCode) {
        super("Review error: " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
