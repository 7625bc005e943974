package paymentbalance

import app.model.Balance2
import app.model.holdAmount

/** What the user holds of this balance, the most one payment can take from it. */
val Balance2.points: Long
    get() = holdAmount
