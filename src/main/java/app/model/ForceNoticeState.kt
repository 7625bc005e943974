/*
 * Computes three flags once from the server's notice fields and the user's agreement; only the
 * flags, id, message and url are kept.
 */
package app.model

import org.threeten.bp.OffsetDateTime
import java.io.Serializable

/**
 * The start-up notice state: the terms must be agreed again when they were updated after the
 * user's agreement (epoch seconds), and the notice [id] is forced while it is newer than the
 * version the user acknowledged. ForceNoticeState(0) is "nothing to show".
 */
class ForceNoticeState(
    termUpdateAt: String?,
    agreedAt: Long,
    @JvmField val id: Int,
    @JvmField val message: String?,
    @JvmField val url: String?,
    agreedVersion: Int,
) : Serializable {
    constructor(id: Int) : this(null, 0L, id, null, null, id)

    /**
     * Parsing expects ISO offset text and throws otherwise; a timestamp equal to agreedAt is not
     * newer, so no new agreement is needed.
     */
    @JvmField
    val needAgreeAgain: Boolean =
        termUpdateAt != null && OffsetDateTime.parse(termUpdateAt).toEpochSecond() > agreedAt

    @JvmField
    val hasForceNotice: Boolean = id > agreedVersion

    @JvmField
    val isRequired: Boolean = hasForceNotice
}
