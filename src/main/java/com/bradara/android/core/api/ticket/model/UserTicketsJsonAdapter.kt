/*
 * Reads and writes UserTickets as a JSON object with Moshi. Keys are matched by index against a
 * fixed option table. Values pass through five delegate adapters built once in the constructor,
 * and ownedAdapter and extraBenefitsAdapter each serve several fields. owned, purchased,
 * userBenefits and qrPayload fail on JSON null or absence, and the other fields stay null.
 * walletUrl is neither read nor written, since it is derived from walletUrls.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.fanpass.api.models.Benefit

class UserTicketsJsonAdapter(moshi: Moshi) : JsonAdapter<UserTickets>() {
    /**
     * The when branches in fromJson depend on this index order, e.g. 6 is qrPayload and 7 is
     * walletUrls.
     */
    private val options = JsonReader.Options.of(
        "owned",
        "purchased",
        "userBenefits",
        "extraBenefits",
        "pendingBenefits",
        "deniedBenefits",
        "qrPayload",
        "walletUrls"
    )

    /**
     * Used for both owned and purchased, since both are List<RealTicket>.
     */
    private val ownedAdapter: JsonAdapter<List<RealTicket>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RealTicket::class.java), emptySet(), "owned")

    private val userBenefitsAdapter: JsonAdapter<List<Benefit>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(), "userBenefits")

    /**
     * Same List<Benefit> type as userBenefitsAdapter, typed nullable; reused for the extra,
     * pending and denied lists, none of which are null-checked.
     */
    private val extraBenefitsAdapter: JsonAdapter<List<Benefit>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(), "extraBenefits")

    private val qrPayloadAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "qrPayload")

    private val walletUrlsAdapter: JsonAdapter<WalletUrls?> =
        moshi.adapter(WalletUrls::class.java, emptySet(), "walletUrls")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserTickets)"

    /**
     * Each local stays null until its key is read, which lets the checks after endObject spot a
     * missing required key.
     */
    override fun fromJson(reader: JsonReader): UserTickets {
        reader.beginObject()

        var owned: List<RealTicket>? = null
        var purchased: List<RealTicket>? = null
        var userBenefits: List<Benefit>? = null
        var extraBenefits: List<Benefit>? = null
        var pendingBenefits: List<Benefit>? = null
        var deniedBenefits: List<Benefit>? = null
        var qrPayload: String? = null
        var walletUrls: WalletUrls? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their whole values, so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    owned = ownedAdapter.fromJson(reader)
                    // A JSON null for a required field throws at once, before the rest of the
                    // object is read.
                    if (owned == null) throw Util.unexpectedNull("owned", "owned", reader)
                }
                1 -> {
                    purchased = ownedAdapter.fromJson(reader)
                    if (purchased == null) throw Util.unexpectedNull("purchased", "purchased", reader)
                }
                2 -> {
                    userBenefits = userBenefitsAdapter.fromJson(reader)
                    if (userBenefits == null) throw Util.unexpectedNull("userBenefits", "userBenefits", reader)
                }
                // These optional benefit lists accept both absence and JSON null, leaving the
                // field null.
                3 -> extraBenefits = extraBenefitsAdapter.fromJson(reader)
                4 -> pendingBenefits = extraBenefitsAdapter.fromJson(reader)
                5 -> deniedBenefits = extraBenefitsAdapter.fromJson(reader)
                6 -> {
                    qrPayload = qrPayloadAdapter.fromJson(reader)
                    if (qrPayload == null) throw Util.unexpectedNull("qrPayload", "qrPayload", reader)
                }
                7 -> walletUrls = walletUrlsAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Checks run in this order, so a body holding only owned and purchased fails on
        // userBenefits first.
        if (owned == null) throw Util.missingProperty("owned", "owned", reader)
        if (purchased == null) throw Util.missingProperty("purchased", "purchased", reader)
        if (userBenefits == null) throw Util.missingProperty("userBenefits", "userBenefits", reader)
        if (qrPayload == null) throw Util.missingProperty("qrPayload", "qrPayload", reader)

        return UserTickets(
            owned = owned,
            purchased = purchased,
            userBenefits = userBenefits,
            extraBenefits = extraBenefits,
            pendingBenefits = pendingBenefits,
            deniedBenefits = deniedBenefits,
            qrPayload = qrPayload,
            walletUrls = walletUrls,
        )
    }

    /**
     * Writing needs a non-null UserTickets; wrap the adapter with nullSafe() to emit JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserTickets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order; null optional values follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("owned")
        ownedAdapter.toJson(writer, value_.owned)

        writer.name("purchased")
        ownedAdapter.toJson(writer, value_.purchased)

        writer.name("userBenefits")
        userBenefitsAdapter.toJson(writer, value_.userBenefits)

        writer.name("extraBenefits")
        extraBenefitsAdapter.toJson(writer, value_.extraBenefits)

        writer.name("pendingBenefits")
        extraBenefitsAdapter.toJson(writer, value_.pendingBenefits)

        writer.name("deniedBenefits")
        extraBenefitsAdapter.toJson(writer, value_.deniedBenefits)

        writer.name("qrPayload")
        qrPayloadAdapter.toJson(writer, value_.qrPayload)

        writer.name("walletUrls")
        walletUrlsAdapter.toJson(writer, value_.walletUrls)

        writer.endObject()
    }
}
