/*
 * Describes one stamp-rally campaign: its reward type, public period and limits, and the current
 * user's progress. It derives display values from these. The flags combine status and
 * progressStatus using enums nested in the companion object. The period check reads the current
 * clock on every access, and period text comes from one formatter shared by all instances.
 */
package jp.elrirel.wallet.model

import org.threeten.bp.ZonedDateTime as t_2
import androidx.annotation.Keep
import app.model.RallyReward
import jp.elrirel.toyamakankou.R
import java.io.Serializable

@Keep
data class Rally(
    val id: Long,//キャンペーンID
    val name: String,//キャンペーン名
    val grantType: GrantType,//報酬名称
    val rewardList: List<RallyReward>?,
    val description: String?,//報酬内容
    val caution: String?,//注意事項
    val imageUrl: String?,//画像URL
    val publicStartAt: t_2,//開催期間（開始）
    val publicEndAt: t_2,//開催期間（終了）
    val expireAt: t_2?,//報酬期限
    val conditionCount: Long,//条件項目数
    val personLimit: Long?,//達成人数制限
    val repetitionNumber: Long,//反復回数
    val status: Status2,//開催状況
    val completedCount: Long?,//達成人数
    val progressStatus: ProgressStatus?,//ステータス
    var stamps: List<RallyStamp>? = null,//スタンプラリーリスト
) : Serializable{
    /**
     * Becomes true only once the current instant is strictly after publicEndAt, so at the exact
     * end instant it is still false.
     */
    val isOutOfPeriod: Boolean
        get() = t_2.now().isAfter(publicEndAt)
    val isParticipate: Boolean
        get() {
            // 当キャンペーンが開催中で、「参加中」または「報酬を獲得し未交換」の場合
            if(status == Status2.ACTIVE && (progressStatus == ProgressStatus.PARTICIPATE || progressStatus == ProgressStatus.NOT_EXCHANGE)){
                return true
            }
            return false
        }

    val isExchanged: Boolean
        get() {
            // 当キャンペーンに「参加中」で報酬を獲得し、何れかの報酬または全ての報酬を交換済みの場合
            if(status == Status2.ACTIVE && (progressStatus == ProgressStatus.EXCHANGED || progressStatus == ProgressStatus.ALL_EXCHANGED)) {
                return true
            }
            return false
        }

    fun showGrantTypeIcon(): Int {
        return grantType.iconRes
    }

    fun showGrantTypeName(): String {
        return grantType.label
    }

    fun showPeriod(): String {
        return publicStartAt.format(dateFormatter) + "\u301c" + publicEndAt.format(dateFormatter)
    }

    companion object Types {
        // 報酬の種類・名称
        enum class GrantType(val iconRes: Int, val label: String) {
            COUPON(R.drawable.ic_rally_reward_coupon, "クーポン"),
            POINT(R.drawable.ic_rally_reward_point, "ポイント"),
            FREEBIE(R.drawable.ic_rally_reward_present, "景品と交換"),
            TICKET(R.drawable.ic_rally_reward_ticket, "チケット"),
            OTHER(R.drawable.ic_rally_reward_others, "その他")
        }

        // 開催状況
        enum class Status2 {
            ACTIVE, //（開催が有効な場合）
            NOT_ACTIVE,
            INVALID,
        }

        // キャンペーンのステータス
        enum class ProgressStatus {
            NOT_PARTICIPATE, //未参加
            PARTICIPATE, //参加中
            NOT_EXCHANGE, //参加中で報酬を獲得し、何れの報酬も交換していない
            EXCHANGED, //参加中で、何れかの報酬を交換済み
            ALL_EXCHANGED, //参加中で、獲得した報酬を全て交換済み
        }

        private val dateFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
