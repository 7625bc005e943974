package app.model

import org.threeten.bp.ZonedDateTime as DateTime

/**
 * 送付履歴
 *
 * @property walletNo 送付先ウォレットNo
 * @property name 送付先名
 * @property latestDoneAt 送付完了日時
 */
data class TransferHistory(
    val walletNo: String,
    val name: String,
    val latestDoneAt: DateTime?,
    val latestDealDetails: List<DealDetail>,
    var favorite: Boolean
)
