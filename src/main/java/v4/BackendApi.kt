/*
 * Builds each request URL by appending the path to a base URL from a string resource, with
 * 5-second connect and read timeouts. get returns the status code together with the body read as
 * UTF-8. post sends a JSON body and returns only the status code. Both disconnect in finally, so
 * the connection is released on success or failure.
 */
package v4

import android.content.Context
import api.ServerListResponse
import com.limmooovpn.mehdi.R
import java.net.HttpURLConnection
import java.net.URL

/** Plain HTTP client for the app's backend; connection failures propagate as IOException. */
class BackendApi(context: Context) {

    /**
     * The path is appended with no separator, so the resource itself must end with a slash for
     * paths such as servers.
     */
    private val baseUrl: String = context.getString(R.string.backend_base_url)

    fun get(path: String): ServerListResponse {
        val connection = open(path)
        try {
            val code = connection.responseCode
            // Codes of 400 and above are read from errorStream, because inputStream throws for
            // them; a null stream gives an empty body.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            return ServerListResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }

    fun post(path: String, json: String): Int {
        val connection = open(path)
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    private fun open(path: String): HttpURLConnection =
        (URL(baseUrl + path).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
}
