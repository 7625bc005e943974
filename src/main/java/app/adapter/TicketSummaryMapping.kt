package app.adapter

import app.model.Ticket
import app.model.UsableMerchant
import jp.elrirel.wallet.data.remote.models.BookTicketAvailableSummary

/** A held ticket as listed; status 1 is a ticket that can still be used. */
fun BookTicketAvailableSummary.toHoldSummary() = Ticket.HoldSummary(
    id = id,
    name = name,
    thumbnailImageUrl = imageUrl,
    expireStartAt = expireStartAt,
    expireEndAt = expireEndAt,
    expireAt = expireAt,
    usableMerchants = merchants?.map { UsableMerchant(it.id, null, it.expireStartAt, it.expireEndAt) },
    caution = caution,
    useCondition = useCondition,
    acquireId = acquireId,
    usableCount = times ?: 0L,
    code = code,
    isActive = status == 1,
)
