/*
 * Holds one shared month formatter; the private constructor leaves the class a static holder, and
 * the immutable formatter serves every caller.
 */
package app.wallet.integration;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * The month key of the household-account sub-collections ("yyyyMM", e.g. 202401), the same one
 * Firestore reads them by.
 */
final class HealthCareDate {

    static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyyMM");

    private HealthCareDate() {
    }
}
