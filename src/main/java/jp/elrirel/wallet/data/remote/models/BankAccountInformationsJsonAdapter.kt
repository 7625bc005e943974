/*
 * Converts between a JSON object and BankAccountInformations, which has three required string
 * fields under snake_case keys. fromJson reads the object in one pass, matching each key against
 * options and storing its value in a local nullable. It builds the object only after endObject, so
 * the order of keys in the JSON does not matter. toJson writes the same three keys in a fixed
 * order. One string adapter, created once in init, serves every field.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * - See [BankAccountInformations]
 */
class BankAccountInformationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankAccountInformations>() {
    /**
     * selectName returns the index of the matching name here, so the order of these names must
     * match the 0, 1 and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("branch_name", "account_type", "account_number")

    private val stringAdapter: JsonAdapter<String?>

    init {
        // The lookup passes no qualifier annotations, so the one plain String adapter fits all
        // three fields; the last argument only names a field for the lookup.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "branchName")
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankAccountInformations)"

    override fun fromJson(reader: JsonReader): BankAccountInformations {
        var branchName: String? = null
        var accountType: String? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later in
                // missingProperty.
                0 -> branchName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("branchName", "branch_name", reader)

                1 -> accountType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accountType", "account_type", reader)

                2 -> accountNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accountNumber", "account_number", reader)

                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"branch_name":"X","account_type":"Y"} gets here with accountNumber still null,
        // so missingProperty reports account_number.
        return BankAccountInformations(
            branchName = branchName ?: throw missingProperty("branchName", "branch_name", reader),
            accountType = accountType ?: throw missingProperty("accountType", "account_type", reader),
            accountNumber = accountNumber
                ?: throw missingProperty("accountNumber", "account_number", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BankAccountInformations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("branch_name")
        stringAdapter.toJson(writer, value.branchName)

        writer.name("account_type")
        stringAdapter.toJson(writer, value.accountType)

        writer.name("account_number")
        stringAdapter.toJson(writer, value.accountNumber)

        writer.endObject()
    }
}
