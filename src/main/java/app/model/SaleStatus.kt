/*
 * Two states; declared order gives SOLD_OUT ordinal 0 and ON_SALE ordinal 1.
 */
package app.model

/**
 * Whether a ticket is still sold (Ticket.Sale.status): the server's status 4 is sold out, any
 * other status on sale.
 */
enum class SaleStatus {
    SOLD_OUT,
    ON_SALE
}
