/*
 * Holds one shared EmptySupplier instance for code that needs a constant empty supplier.
 */
package app.auth;

import app.util.EmptySupplier;

public final class Defaults {
    public static final EmptySupplier EMPTY_SUPPLIER = new EmptySupplier<>();
}
