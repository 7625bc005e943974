/*
 * Converts WalletswalletNoclubsMember to and from a JSON object with the single required string
 * "club_member_no". fromJson matches that name, skips all others and builds the object after the
 * closing brace. toJson writes the one key back from clubMemberNo.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletswalletNoclubsMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletswalletNoclubsMember>() {

    private val options: JsonReader.Options = JsonReader.Options.of("club_member_no") 

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clubMemberNo") 

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(WalletswalletNoclubsMember)" 

    override fun fromJson(reader: JsonReader): WalletswalletNoclubsMember {
        var clubMemberNo: String? = null 
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws here, with the JSON path, before the
                // loop finishes. The elvis operator keeps clubMemberNo non-null afterwards.
                0 -> clubMemberNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clubMemberNo", "club_member_no", reader) 
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletswalletNoclubsMember(
            clubMemberNo = clubMemberNo ?: throw Util.missingProperty("clubMemberNo",
            "club_member_no", reader), 
        ) 
    }

    override fun toJson(writer: JsonWriter, value_: WalletswalletNoclubsMember?) {
        // Passing null throws at once, before anything is written, so the writer is left
        // untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("club_member_no")
        stringAdapter.toJson(writer, value_.clubMemberNo) 
        writer.endObject()
    }
}
