package app.model

import model.ReceiveRequest

/**
 * A transfer request the server issued: the requested amount (userNo), its key and the message
 * (userName); the receive screens read it as the request they show (key, amount, message).
 */
class RequestTransferResult(
    val userNo: Long,
    val requestKey: String,
    val userName: String,
) : ReceiveRequest(requestKey, userNo, userName)
