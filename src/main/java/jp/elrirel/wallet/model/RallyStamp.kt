/*
 * Holds one rally stamp's definition plus its changeable acquisition state, and turns its three
 * check-in flags into a single UseType. isAcquired, acquiredAt and spots are var and start as not
 * acquired, with no time and no spots, so callers fill them in after construction. The class is
 * Serializable so instances can be passed whole.
 */
package jp.elrirel.wallet.model

import org.threeten.bp.ZonedDateTime as DateTime
import androidx.annotation.Keep
import app.model.StampSpot
import java.io.Serializable

@Keep
data class RallyStamp(
    val id: Long,
    val seq: Long,
    val name: String,
    val acquireType: AcquireType,
    val acquireExplanation: String?,
    val conditionAmount: Long,
    val description: String?,
    val caution: String?,
    val imageUrl: String?,
    val useQRCode: Boolean,
    val useGPS: Boolean,
    val useKeyword: Boolean,
    val checkInCode: String?,
    var isAcquired: Boolean = false,
    var acquiredAt: DateTime? = null,
    var spots: List<StampSpot>? = null
) : Serializable {

    companion object {
        /**
         * Each constant carries a fixed label string, and callers read it through label.
         */
        enum class AcquireType(val label: String) {
            CHECK_IN("チェックイン"),
            PAYMENT("支払い"),
            OTHER("その他")
        }

        enum class UseType {
            QR_ONLY,
            GPS_ONLY,
            KEYWORD_ONLY,
            QR_AND_GPS,
            QR_AND_KEYWORD,
            GPS_AND_KEYWORD,
            ALL,
            OTHER
        }
    }

    /**
     * Returns seq as plain decimal text with no padding, e.g. 7 becomes "7".
     */
    fun showSeq(): String {
        return seq.toString()
    }

    /**
     * Maps the three flags to one case by testing exact combinations. For example, useQRCode=true,
     * useGPS=false and useKeyword=true returns QR_AND_KEYWORD, and all three false returns OTHER.
     */
    fun useType(): UseType {
        if (!useQRCode && !useGPS && !useKeyword) {
            return UseType.OTHER
        }

        if (useQRCode && useGPS && useKeyword) {
            return UseType.ALL
        }
        if (useQRCode && !useGPS && !useKeyword) {
            return UseType.QR_ONLY
        }
        if (!useQRCode && useGPS && !useKeyword) {
            return UseType.GPS_ONLY
        }
        if (!useQRCode && !useGPS && useKeyword) {
            return UseType.KEYWORD_ONLY
        }
        if (useQRCode && useGPS && !useKeyword) {
            return UseType.QR_AND_GPS
        }
        if (useQRCode && !useGPS && useKeyword) {
            return UseType.QR_AND_KEYWORD
        }
        if (!useQRCode && useGPS && useKeyword) {
            return UseType.GPS_AND_KEYWORD
        }

        return UseType.OTHER
    }
}
