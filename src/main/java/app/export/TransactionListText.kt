/*
 * Joins the text of each given HTTP transaction into one UTF-8 buffer, framed by a localized
 * prefix and postfix, with a localized separator line between items.
 */
package app.export

import android.content.Context
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.Sharable
import okio.Buffer
import okio.Source
import ui.ids.TextIds

/**
 * A [Sharable] which enumerates a list of [HttpTransaction]s into nice UTF-8 text.
 */
internal class TransactionListText(
    transactions: List<HttpTransaction>,
    showFullUrl: Boolean
) : Sharable {
    private val items = transactions.map { TransactionText(it, showFullUrl) }
    override fun a(context: Context): Source {
        val buffer = Buffer()
        // An empty list still yields the prefix and postfix lines, and each item's text comes from
        // toSharableUtf8Content.
        buffer.writeUtf8(
            items.joinToString(
                separator = "\n${context.getString(TextIds.export_separator)}\n",
                prefix = "${context.getString(TextIds.export_prefix)}\n",
                postfix = "\n${context.getString(TextIds.export_postfix)}\n",
                transform = { it.toSharableUtf8Content(context) }
            )
        )
        return buffer
    }
}
