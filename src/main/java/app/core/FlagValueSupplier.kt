/*
 * Single-method supplier whose value comes back as Any? for the caller to interpret.
 */
package app.core

/**
 * Something that supplies a flag value on request (TicketCodeGenerator.get()).
 */
interface FlagValueSupplier {
    fun get(): Any?
}
