/*
 * Reads and writes RallySpot JSON for Moshi. fromJson collects each key into a local and tracks in
 * mask0 which of the five optional fields appeared. It then calls the RallySpot constructor
 * directly, or, if any optional key was missing, calls its synthetic defaults constructor, found
 * by reflection and cached in constructorRef. toJson writes all seven keys in options order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RallySpotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallySpot>() {
    /**
     * Branch numbers in fromJson are positions in this list, and bits 2 to 6 of mask0 belong to
     * indices 2 to 6, so the list order cannot change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stamp_id", "type",
        "merchant", "address", "radius", "lat", "lng")

    /**
     * Primitive long adapter shared by stamp_id and type; both are required, and a JSON null for
     * either is rejected as unexpectedNull.
     */
    private val stampIdAdapter: JsonAdapter<kotlin.Long> =
        moshi.adapter(kotlin.Long::class.javaPrimitiveType, emptySet(), "stampId")

    /**
     * Resolved from the same Moshi instance, so merchant parsing follows whatever adapter that
     * instance holds for Merchant.
     */
    private val merchantAdapter: JsonAdapter<jp.elrirel.wallet.data.remote.models.Merchant?>
        = moshi.adapter(jp.elrirel.wallet.data.remote.models.Merchant::class.java, emptySet(),
        "merchant")

    private val addressAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "address")

    private val radiusAdapter: JsonAdapter<kotlin.Long?> =
        moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "radius")

    /**
     * One boxed Double adapter serves both lat and lng and allows either to be null.
     */
    private val doubleAdapter: JsonAdapter<kotlin.Double?> =
        moshi.adapter(kotlin.Double::class.javaObjectType, emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<RallySpot>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"RallySpot"})"

    public override fun fromJson(reader: JsonReader): RallySpot {
        var stampId: kotlin.Long? = null
        var type: kotlin.Long? = null
        var merchant: jp.elrirel.wallet.data.remote.models.Merchant? = null
        var address: kotlin.String? = null
        var radius: kotlin.Long? = null
        var lat: kotlin.Double? = null
        var lng: kotlin.Double? = null
        // All bits are set at the start; reading merchant, address, radius, lat or lng clears bit
        // 2, 3, 4, 5 or 6, even when the value read is JSON null.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stampId = stampIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampId",
                    "stamp_id", reader)
                1 -> type = stampIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    merchant = merchantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    radius = radiusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lat = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lng = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 has only bits 2 to 6 clear. Example: JSON with stamp_id, type, lat and lng
        // but no merchant, address or radius leaves bits 2 to 4 set, so mask0 is 0xffffff9f and
        // the reflective path lets those three take their defaults.
        return if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RallySpot(
                stampId = stampId?: throw Util.missingProperty("stampId", "stamp_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                merchant = merchant,
                address = address,
                radius = radius,
                lat = lat,
                lng = lng
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RallySpot> = this.constructorRef ?:
                RallySpot::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, jp.elrirel.wallet.data.remote.models.Merchant::class.java,
                    String::class.java, Long::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).
                also { this.constructorRef = it }
            // A missing stamp_id or type still throws missingProperty here; mask0 fills the Int
            // parameter and the trailing null fills the DefaultConstructorMarker.
            localConstructor.newInstance(
                stampId ?: throw Util.missingProperty("stampId", "stamp_id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                merchant,
                address,
                radius,
                lat,
                lng,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null input throws rather than writing JSON null; wrap with nullSafe() for nullable output.
     */
    public override fun toJson(writer: JsonWriter, value_: RallySpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stamp_id")
        stampIdAdapter.toJson(writer, value_.stampId)
        writer.name("type")
        stampIdAdapter.toJson(writer, value_.type)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value_.merchant)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("radius")
        radiusAdapter.toJson(writer, value_.radius)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
