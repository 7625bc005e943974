package app.model

/** A transfer request the server issued: the requester's user number and name, and its key. */
data class RequestTransferResult(
    val userNo: Long,
    val requestKey: String,
    val userName: String,
)
