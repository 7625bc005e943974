/*
 * Converts between JSON objects and AcquisitionCouponDetail. fromJson reads keys in any order into
 * nullable locals and rejects null or missing required values. It records in mask0 whether the one
 * defaulted property, usedAt, was supplied. It then calls either the primary constructor or the
 * Kotlin synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson passes each property, in a fixed key order, to the adapters made once
 * from the Moshi instance or to helper calls.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.KeyUtils
import app.rx.helper.ReleaseHelper
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime as DateTime

public class AcquisitionCouponDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcquisitionCouponDetail>() {
  /**
   * The order of these names fixes the index selectName returns (id 0 to status 4), and the when
   * branches in fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "period", "acquired_at",
      "used_at", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val periodAdapter: JsonAdapter<Period?> = moshi.adapter(Period::class.java, emptySet(),
      "period")

  private val acquiredAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "acquiredAt")

  private val usedAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "usedAt")

  @Volatile
  private var constructorRef: Constructor<AcquisitionCouponDetail>? = null

  public override fun fromJson(reader: JsonReader): AcquisitionCouponDetail {
    var result: AcquisitionCouponDetail? = null
    // All bits set means every defaulted parameter takes its default; only bit 0x08, for usedAt as
    // the fourth parameter, is ever cleared here.
    var mask0 = 0xffffffff.toInt()
    var id: Long? = null
    var period: Period? = null
    var acquiredAt: DateTime? = null
    var usedAt: DateTime? = null
    var status: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // A JSON null fails here at once, while an absent key is only caught after the loop by
          // missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          period = periodAdapter.fromJson(reader)
          if (period == null) {
            throw Util.unexpectedNull("period", "period", reader)
          }
        }
        2 -> {
          acquiredAt = acquiredAtAdapter.fromJson(reader)
          if (acquiredAt == null) {
            throw Util.unexpectedNull("acquiredAt", "acquired_at", reader)
          }
        }
        // Any used_at value, even JSON null, counts as supplied, so that null reaches the object
        // instead of the declared default.
        3 -> {
          usedAt = usedAtAdapter.fromJson(reader)
          // clear bit 0x08: usedAt was present, so its default is not applied
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = longAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With used_at present, mask0 is exactly 0xfffffff7 and the primary constructor runs; without
    // it, mask0 stays 0xffffffff and the defaults constructor supplies usedAt's default.
    if (mask0 == 0xfffffff7.toInt()) {
      result = AcquisitionCouponDetail(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          period = period ?: throw Util.missingProperty("period", "period", reader),
          acquiredAt = acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at",
              reader),
          usedAt = usedAt,
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // These types must match the five properties in declared order, followed by the Int mask
        // and DefaultConstructorMarker, or the lookup throws NoSuchMethodException.
        localConstructor =
            AcquisitionCouponDetail::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Period::class.java, DateTime::class.java, DateTime::class.java,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Required values are checked left to right, so the first absent one in parameter order is
      // the one reported.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          period ?: throw Util.missingProperty("period", "period", reader),
          acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at", reader),
          usedAt,
          status ?: throw Util.missingProperty("status", "status", reader),
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: AcquisitionCouponDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    KeyUtils.writeKeysetEntry(value.id, longAdapter, writer, "period")

    periodAdapter.toJson(writer, value.period)

    writer.name("acquired_at")
    acquiredAtAdapter.toJson(writer, value.acquiredAt)

    writer.name("used_at")
    usedAtAdapter.toJson(writer, value.usedAt)

    writer.name("status")
    ReleaseHelper.scheduleAndRelease(value.status, longAdapter, writer)

  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter").append('(').append("AcquisitionCouponDetail").append(')') }
}
