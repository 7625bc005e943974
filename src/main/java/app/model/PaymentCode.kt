/*
 * Models what a scanned code can mean, as a sealed family of immutable kinds, each with its own
 * equality, hash and debug text. parse is the entry point. It turns scanned text into one of these
 * kinds, or returns null when the text fits no known form. Equality never crosses kinds: a UrlCode
 * and a UrlPaymentCode holding the same string are unequal, because each equals first checks its
 * own type.
 */
package app.model

import java.io.Serializable

sealed class PaymentCode: Serializable {

  class UrlCode(val url: String): PaymentCode() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UrlCode) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Url(url=$url)"
  }

  class PrepaidCardCode(val cardNo: String): PaymentCode() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrepaidCardCode) return false
      if (cardNo != other.cardNo) return false
      return true
    }

    override fun hashCode(): Int = cardNo.hashCode()

    override fun toString(): String = "PrepaidCard(cardNo=$cardNo)"
  }

  /**
   * options holds the Key:Value fields that follow the first two comma fields. parse never gives
   * it an empty map, but a direct constructor call can, and an empty map does not equal null.
   */
  class NormalCode(val serviceCode: String, val accountNo: String, val options: Map<String, String>?): PaymentCode() {
    /**
     * Case-sensitive key and value: only "mode" mapped exactly to "practice" is true, and a null
     * or missing map gives false.
     */
    val isPractice: Boolean get() = options?.get("mode") == "practice"
    /**
     * A missing "Amount" key, or a value that is not a whole number (for example "5.0" or "abc"),
     * gives 0 rather than failing.
     */
    val amount: Long get() = options?.get("Amount")?.toLongOrNull() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NormalCode) return false
      if (serviceCode != other.serviceCode) return false
      if (accountNo != other.accountNo) return false
      if (options != other.options) return false
      return true
    }

    override fun hashCode(): Int {
      var result = serviceCode.hashCode()
      result = 31 * result + accountNo.hashCode()
      result = 31 * result + (options?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Normal(serviceCode=$serviceCode, accountNo=$accountNo, options=$options)"
  }

  class GiftCode(val code: String, val serialNo: String): PaymentCode() {
    /**
     * Built once per instance from the two strings. It is not part of equals or hashCode.
     */
    val voucher = Gift(code, serialNo)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GiftCode) return false
      if (code != other.code) return false
      if (serialNo != other.serialNo) return false
      return true
    }

    override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + serialNo.hashCode()
      return result
    }

    override fun toString(): String = "Gift(code=$code, serialNo=$serialNo)"
  }

  class ReloadMachineQrCode(val accountNo: String, val coinBalance: Long): PaymentCode() {
    /**
     * The same constant for every instance, so in practice only accountNo and coinBalance tell two
     * of these apart.
     */
    val serviceCode = "TYMK"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReloadMachineQrCode) return false
      if (serviceCode != other.serviceCode) return false
      if (accountNo != other.accountNo) return false
      if (coinBalance != other.coinBalance) return false
      return true
    }

    override fun hashCode(): Int {
      var result = serviceCode.hashCode()
      result = 31 * result + accountNo.hashCode()
      result = 31 * result + coinBalance.hashCode()
      return result
    }

    override fun toString(): String = "OwnQRCodeForReloadMachine(serviceCode=$serviceCode, accountNo=$accountNo, coinBalance=$coinBalance)"
  }

  class UrlPaymentCode(val code: String): PaymentCode() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UrlPaymentCode) return false
      if (code != other.code) return false
      return true
    }

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "UrlPayment(code=$code)"
  }

  class RawCode(val dataString: String): PaymentCode() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RawCode) return false
      if (dataString != other.dataString) return false
      return true
    }

    override fun hashCode(): Int = dataString.hashCode()

    override fun toString(): String = "Raw(dataString=$dataString)"
  }

  companion object {
    /**
     * Reads a scanned code. With [raw] the text is kept as it is (stamp codes, bills); otherwise an
     * http(s) URL is a [UrlPaymentCode] for a ".../billing?cd=" link (the one SchemePincodeActivity
     * takes to the URL payment), a [GiftCode] for a ".../campaign/?cd=&sn=" link (GiftResultActivity's
     * parameters) and else a [UrlCode], and the form of the app's own codes (see
     * ReloadMachineQrCode), "serviceCode,accountNo,Key:Value,...", is a [NormalCode] with the
     * Key:Value fields as its options; anything else is null (a format error for the reader).
     */
    fun parse(text: String, raw: Boolean): PaymentCode? {
      // Raw mode skips all parsing, so even URLs or comma text come back as RawCode.
      if (raw) return RawCode(text)
      if (text.startsWith("http://") || text.startsWith("https://")) {
        val uri = android.net.Uri.parse(text)
        val cd = uri.getQueryParameter("cd")
        if (cd != null && uri.lastPathSegment == "billing") return UrlPaymentCode(cd)
        // A missing sn becomes an empty serial number rather than a rejection.
        if (cd != null && uri.lastPathSegment == "campaign") return GiftCode(cd, uri.getQueryParameter("sn").orEmpty())
        return UrlCode(text)
      }
      // For example, "S1,0012,Amount:500,mode:practice" splits into four fields, giving
      // serviceCode "S1", accountNo "0012" and options {Amount=500, mode=practice}.
      val fields = text.split(",")
      // Text with no comma, including the empty string, splits into one field and is rejected, as
      // is an empty serviceCode or accountNo.
      if (fields.size < 2 || fields[0].isEmpty() || fields[1].isEmpty()) return null
      // Fields without a colon are dropped. The key ends at the first colon, so "k:a:b" maps k to
      // "a:b", and with a repeated key the last one wins.
      val options = fields.drop(2).filter { ':' in it }
        .associate { it.substringBefore(':') to it.substringAfter(':') }
      // parse only ever returns RawCode, UrlPaymentCode, GiftCode, UrlCode, NormalCode or null.
      return NormalCode(fields[0], fields[1], options.ifEmpty { null })
    }
  }
}
