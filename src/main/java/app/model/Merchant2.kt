/*
 * Describes one merchant as a Serializable NamedItem: identity and wallet, contact and location
 * details, category, coin lists and cashless settings. Constructor values are copied into
 * read-only properties in init, while distanceFromStartPoint and tags are mutable and can be set
 * after construction. distanceText turns that distance into a display string, and isActive tests
 * status. equals, hashCode and toString cover every field except tags.
 */
package app.model

import app.mapper.ErrorTypeMapper
import app.platform.SnsLink
import app.platform.UserStatus
import org.threeten.bp.ZonedDateTime as DateTime
import app.core.EditTextFlows
import java.io.Serializable

/**
 * imageUrls and snsLinks default to null, but isFavorite comes after them with no default, so a
 * call that leaves out either defaulted argument must pass isFavorite by name.
 */
class Merchant2(id: Long,
                walletNo: String,
                name: String?,
                nameKana: String?,
                status: Int,
                description: String?,
                lat: Double?,
                lng: Double?,
                address: String?,
                tel: String?,
                url: String?,
                businessHours: String?,
                closedDay: String?,
                clubMember: Int?,
                clubRewards: String?,
                thumbnailImageUrl: String?,
                categoryId: Long?,
                categoryName: String?,
                availableBalances: List<ScheduledItem>?,
                reloadableCoins: List<ScheduledItem>?,
                bonusCoins: List<CoinWithRate2>?,
                rebateCoins: List<CoinWithRate2>?,
                cashlessRate: Float?,
                cashlessEnableAt: DateTime?,
                val imageUrls: List<String>? = null,
                snsLinks: List<SnsLink>? = null,
                val isFavorite: Boolean): Serializable, NamedItem {

  /**
   * Only imageUrls and isFavorite are declared in the constructor; these properties receive their
   * values in init, each from the constructor argument of the same name.
   */
  val id: Long
  val walletNo: String
  @JvmField val name: String?
  val nameKana: String?
  /** 2が使用可能 */
  val status: Int
  @JvmField val description: String?
  val lat: Double?
  val lng: Double?
  val address: String?
  @JvmField val tel: String?
  @JvmField val url: String?
  @JvmField val businessHours: String?
  @JvmField val closedDay: String?
  val clubMember: Int?
  @JvmField val clubRewards: String?
  @JvmField val thumbnailImageUrl: String?
  val categoryId: Long?
  @JvmField val categoryName: String?
  /** 使用可能コイン */
  @JvmField val availableBalances: List<ScheduledItem>?
  val reloadableCoins: List<ScheduledItem>?
  val bonusCoins: List<CoinWithRate2>?
  val rebateCoins: List<CoinWithRate2>?
  val cashlessRate: Float?
  val cashlessEnableAt: DateTime?

  val snsLinks: List<SnsLink>?

  init {
    this.id = id
    this.walletNo = walletNo
    this.name = name
    this.nameKana = nameKana
    this.status = status
    this.description = description
    this.lat = lat
    this.lng = lng
    this.address = address
    this.tel = tel
    this.url = url
    this.businessHours = businessHours
    this.closedDay = closedDay
    this.clubMember = clubMember
    this.clubRewards = clubRewards
    this.thumbnailImageUrl = thumbnailImageUrl
    this.categoryId = categoryId
    this.categoryName = categoryName
    this.availableBalances = availableBalances
    this.reloadableCoins = reloadableCoins
    this.bonusCoins = bonusCoins
    this.rebateCoins = rebateCoins
    this.cashlessRate = cashlessRate
    this.cashlessEnableAt = cashlessEnableAt
    this.snsLinks = snsLinks
  }

  /**
   * Gives an empty string when name is null, so callers never get a null.
   */
  val nameOrEmpty: String
    get() = name ?: ""

  /**
   * Satisfies NamedItem by returning the name field as it is, null included.
   */
  override fun name(): String? = name

  /**
   * Not a constructor argument, so it is null until set. It takes part in equals and hashCode, so
   * changing it changes both; don't change it while the object is a hash key or in a set.
   */
  var distanceFromStartPoint: Float? = null // meter

  /**
   * The merchant's tags where a source gives them; neither the merchant API nor the local store
   * carries tags, so it stays null for merchants read from them.
   */
  var tags: List<Tag2>? = null

  /**
   * Null distance gives "". Below 1000 the metre value is formatted with an "m" suffix; from 1000
   * up it is divided by 1000 and given a "km" suffix. For example, 850 formats 850 as metres, 2500
   * formats 2.5 as km, and exactly 1000 takes the km branch with 1.0.
   */
  val distanceText: String get() = distanceFromStartPoint?.let { distance ->
    if (distance < 1000)
      "現在地から${EditTextFlows.formatDistance(distance)}m".format()
    else
      "現在地から${EditTextFlows.formatDistance(distance / 1000)}km".format()
  } ?: ""

  /**
   * Only status 2 counts as active; every other value, including unknown ones, is inactive.
   */
  override fun isActive() = status == 2

  /**
   * Field-by-field equality over all stored state except tags. Two merchants with the same id but
   * a different distance, favourite flag or coin list are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Merchant2) return false
    if (id != other.id) return false
    if (walletNo != other.walletNo) return false
    if (name != other.name) return false
    if (nameKana != other.nameKana) return false
    if (status != other.status) return false
    if (description != other.description) return false
    if (lat != other.lat) return false
    if (lng != other.lng) return false
    if (address != other.address) return false
    if (tel != other.tel) return false
    if (url != other.url) return false
    if (businessHours != other.businessHours) return false
    if (closedDay != other.closedDay) return false
    if (clubMember != other.clubMember) return false
    if (clubRewards != other.clubRewards) return false
    if (thumbnailImageUrl != other.thumbnailImageUrl) return false
    if (categoryId != other.categoryId) return false
    if (categoryName != other.categoryName) return false
    if (availableBalances != other.availableBalances) return false
    if (reloadableCoins != other.reloadableCoins) return false
    if (bonusCoins != other.bonusCoins) return false
    if (rebateCoins != other.rebateCoins) return false
    if (cashlessRate != other.cashlessRate) return false
    if (cashlessEnableAt != other.cashlessEnableAt) return false
    if (distanceFromStartPoint != other.distanceFromStartPoint) return false
    if (imageUrls != other.imageUrls) return false
    if (snsLinks != other.snsLinks) return false
    if (isFavorite != other.isFavorite) return false
    return true
  }

  /**
   * Uses the same fields as equals, combined with the usual multiply-by-31 step, and null fields
   * contribute 0.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + walletNo.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (nameKana?.hashCode() ?: 0)
    // status enters through ErrorTypeMapper.ordinalOf rather than its own value, while equals
    // compares the raw Int. Equal statuses still feed the same input.
    result = 31 * result + ErrorTypeMapper.ordinalOf(status)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (lat?.hashCode() ?: 0)
    result = 31 * result + (lng?.hashCode() ?: 0)
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (tel?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (businessHours?.hashCode() ?: 0)
    result = 31 * result + (closedDay?.hashCode() ?: 0)
    result = 31 * result + (clubMember?.hashCode() ?: 0)
    result = 31 * result + (clubRewards?.hashCode() ?: 0)
    result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
    result = 31 * result + (categoryId?.hashCode() ?: 0)
    result = 31 * result + (categoryName?.hashCode() ?: 0)
    result = 31 * result + (availableBalances?.hashCode() ?: 0)
    result = 31 * result + (reloadableCoins?.hashCode() ?: 0)
    result = 31 * result + (bonusCoins?.hashCode() ?: 0)
    result = 31 * result + (rebateCoins?.hashCode() ?: 0)
    result = 31 * result + (cashlessRate?.hashCode() ?: 0)
    result = 31 * result + (cashlessEnableAt?.hashCode() ?: 0)
    result = 31 * result + (distanceFromStartPoint?.hashCode() ?: 0)
    result = 31 * result + (imageUrls?.hashCode() ?: 0)
    result = 31 * result + (snsLinks?.hashCode() ?: 0)
    // The Boolean contributes 1 or 0.
    result = 31 * result + (if (isFavorite) 1 else 0)
    return result
  }

  /**
   * Shows status through UserStatus.label instead of the raw number, and lists every field except
   * tags.
   */
  override fun toString(): String {
    return "Merchant(id=$id, walletNo=$walletNo, name=$name, nameKana=$nameKana, status=${UserStatus.label(status)}, description=$description, lat=$lat, lng=$lng, address=$address, tel=$tel, url=$url, businessHours=$businessHours, closedDay=$closedDay, clubMember=$clubMember, clubRewards=$clubRewards, thumbnailImageUrl=$thumbnailImageUrl, categoryId=$categoryId, categoryName=$categoryName, availableBalances=$availableBalances, reloadableCoins=$reloadableCoins, bonusCoins=$bonusCoins, rebateCoins=$rebateCoins, cashlessRate=$cashlessRate, cashlessEnableAt=$cashlessEnableAt, distanceFromStartPoint=$distanceFromStartPoint, imageUrls=$imageUrls, snsLinks=$snsLinks, isFavorite=$isFavorite)"
  }
}
