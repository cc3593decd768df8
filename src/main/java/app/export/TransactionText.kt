/*
 * Renders one HTTP transaction as a plain-text report in a UTF-8 buffer: labelled summary lines,
 * then a request section and a response section. Labels come from the context's string resources,
 * so the output follows the device locale. Blank lines separate the summary, timing and size
 * groups. Each section holds the formatted headers followed by the body or a placeholder.
 */
package app.export

import android.content.Context
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.Sharable
import okio.Buffer
import okio.Source
import ui.ids.TextIds

/**
 * A [Sharable] which foramts information about an [HttpTransaction] into
 * nice UTF-8 text.
 */
internal class TransactionText(
    private val transaction: HttpTransaction,
    private val showFullUrl: Boolean
) : Sharable {
    override fun a(context: Context): Source {
        val buffer = Buffer()
        // showFullUrl is passed to getFormattedUrl to choose how the URL line is formatted.
        buffer.writeUtf8("${context.getString(TextIds.url)}: ${transaction.getFormattedUrl(showFullUrl)}\n")
        buffer.writeUtf8("${context.getString(TextIds.method)}: ${transaction.method}\n")
        buffer.writeUtf8("${context.getString(TextIds.protocol)}: ${transaction.protocol}\n")
        buffer.writeUtf8("${context.getString(TextIds.status)}: ${transaction.status}\n")
        buffer.writeUtf8("${context.getString(TextIds.response)}: ${transaction.responseSummaryText}\n")
        // The SSL flag is shown as a localized yes or no word rather than true or false.
        val isSSLText = if (transaction.isSsl) TextIds.yes else TextIds.no
        buffer.writeUtf8("${context.getString(TextIds.ssl)}: ${context.getString(isSSLText)}\n")
        buffer.writeUtf8("\n")
        buffer.writeUtf8("${context.getString(TextIds.request_time)}: ${transaction.requestDateString}\n")
        buffer.writeUtf8("${context.getString(TextIds.response_time)}: ${transaction.responseDateString}\n")
        buffer.writeUtf8("${context.getString(TextIds.duration)}: ${transaction.durationString}\n")
        buffer.writeUtf8("\n")
        buffer.writeUtf8("${context.getString(TextIds.request_size)}: ${transaction.requestSizeString}\n")
        buffer.writeUtf8("${context.getString(TextIds.response_size)}: ${transaction.responseSizeString}\n")
        buffer.writeUtf8("${context.getString(TextIds.total_size)}: ${transaction.totalSizeString}\n")

        buffer.writeUtf8("\n")
        buffer.writeUtf8("---------- ${context.getString(TextIds.request)} ----------\n\n")
        // Headers are formatted with the false flag. A blank result skips both the header text and
        // its newline, so no stray empty line is left.
        val requestHeadersString = HeaderFormatter.formatHeaders(transaction.parsedRequestHeaders, false)
        if (requestHeadersString.isNotBlank()) {
            buffer.writeUtf8(requestHeadersString)
            buffer.writeUtf8("\n")
        }
        // A body that is not plain text gets the omitted placeholder. A null or whitespace-only
        // plain body gets the empty placeholder, and otherwise the formatted body is written,
        // although the blank check looks at the raw body.
        val requestBody = if (transaction.isRequestBodyPlainText) {
            if (transaction.requestBody == null || transaction.requestBody!!.isBlank()) {
                context.getString(TextIds.body_empty)
            } else {
                transaction.formattedRequestBody
            }
        } else {
            context.getString(TextIds.body_omitted)
        }
        buffer.writeUtf8(requestBody)
        buffer.writeUtf8("\n\n")

        buffer.writeUtf8("---------- ${context.getString(TextIds.response)} ----------\n\n")
        val responseHeadersString = HeaderFormatter.formatHeaders(transaction.parsedResponseHeaders, false)
        if (responseHeadersString.isNotBlank()) {
            buffer.writeUtf8(responseHeadersString)
            buffer.writeUtf8("\n")
        }
        // The response body follows the same rule as the request body, but nothing is written
        // after it, so the report ends without a trailing newline.
        val responseBody = if (transaction.isResponseBodyPlainText) {
            if (transaction.responseBody == null || transaction.responseBody!!.isBlank()) {
                context.getString(TextIds.body_empty)
            } else {
                transaction.formattedResponseBody
            }
        } else {
            context.getString(TextIds.body_omitted)
        }
        buffer.writeUtf8(responseBody)
        return buffer
    }
}
