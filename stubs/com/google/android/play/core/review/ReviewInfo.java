/*
 * Stand-in for Play Core's ReviewInfo (Play Core review is not served here; in-app review can't be
 * had): the handle of a review flow. This stand-in's flows are all no-ops.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
