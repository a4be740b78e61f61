/*
 * Sends attribution data to a server by HTTP POST on a background executor and retries on failure.
 * The instance method a queues the static a on executor a. The static method posts the "request"
 * object and reads a small reply that may be gzip-compressed. Only a JSON reply whose "message" is
 * "success" counts as done. Every other outcome, including exceptions, goes to b, which counts
 * failures in field b and queues the send again until the count reaches 3.
 */
package com.bytedance.plugin.attribution

import com.bytedance.applog.log.LoggerImpl
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream

class a_2(
    @JvmField val a: ExecutorService
) {

    companion object {
        @JvmField
        val c: ExecutorService = Executors.newCachedThreadPool()

        // Posts the "request" part of the data and retries when the reply is not a success.
        @JvmStatic
        fun a(dataJson: JSONObject, sender: a_2) {
            // getJSONObject throws JSONException when "request" is absent; the catch in the
            // instance a counts that as a failure.
            val bytes = dataJson.getJSONObject(
                "request"
            ).toString().toByteArray(Charsets.UTF_8)

            // -Dattribution.url points the sender at another server (runs and tests: 127.0.0.1)
            val url = System.getProperty("attribution.url", "https://99uri.com/service/2/attribution_data")
            LoggerImpl.global().debug("Start attribution request http url: {}", url)

            // Connection and I/O exceptions from here on are not caught in this method; they reach
            // the instance a and lead to a retry.
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                conn.doOutput = true
                conn.requestMethod = "POST"
                conn.connectTimeout = 60000
                conn.readTimeout = 60000
                conn.setRequestProperty("Accept-Encoding", "gzip")

                DataOutputStream(conn.outputStream).use { out ->
                    out.write(bytes)
                    out.flush()
                }
                val responseCode = conn.responseCode
                LoggerImpl.global().debug(
                    "attribution http response:{} message:{}",
                    responseCode,
                    conn.responseMessage
                )

                var responseBytes: ByteArray? = null
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val maxContentLength = 10240
                    val contentLength = conn.contentLength
                    // contentLength is -1 when the server declares no length, which passes this
                    // check, so only a declared length of 10240 or more is refused. Example: a
                    // declared 20000 bytes leaves responseBytes null and the result string empty,
                    // so the parse below fails and the send is retried.
                    if (contentLength < maxContentLength) {
                        val inputStream = if ("gzip".equals(conn.contentEncoding, ignoreCase = true)) {
                            GZIPInputStream(conn.inputStream)
                        } else {
                            conn.inputStream
                        }
                        BufferedReader(InputStreamReader(inputStream)).use { reader ->
                            val body = reader.readText()
                            LoggerImpl.global().debug(
                                "attribution http responseBody: {}",
                                body.length
                            )
                            // Re-serializing throws when the body is not a JSON object; that
                            // exception escapes the inner try below and becomes a retry through
                            // the instance a.
                            responseBytes = JSONObject(body).toString().toByteArray(Charsets.UTF_8)
                        }
                    } else {
                        LoggerImpl.global().error("attribution contentLength large than max")
                    }
                } else {
                    LoggerImpl.global().error(
                        11,
                        "attribution http response:{} message:{}",
                        responseCode,
                        conn.responseMessage
                    )
                    // This object has no "message" key, so optString yields "" and any non-200
                    // reply is retried.
                    val jsonObject = JSONObject()
                    jsonObject.put("ResponseCode", responseCode)
                    jsonObject.put("ResponseMsg", conn.responseMessage)
                    responseBytes = jsonObject.toString().toByteArray(Charsets.UTF_8)
                }

                val result = String(responseBytes ?: byteArrayOf(), Charsets.UTF_8)
                try {
                    val jsonResult = JSONObject(result)
                    val message = jsonResult.optString("message", "")
                    LoggerImpl.global().debug("AttributionSend finish jsonResult = $jsonResult")
                    if ("success" == message) {
                        LoggerImpl.global().debug("AttributionSend finish success")
                    } else {
                        sender.b(dataJson)
                    }
                } catch (e: Throwable) {
                    LoggerImpl.global().error("AttributionSend parse failed = $result", e)
                    sender.b(dataJson)
                }
            } finally {
                // disconnect runs on every path, including when an exception propagates.
                conn.disconnect()
            }
        }
    }

    /**
     * b counts failures for this instance across every payload it sends; nothing shown resets it.
     */
    @JvmField
    var b: Int = 0

    fun a(data: JSONObject) {
        // this is passed as sender, so failures inside the static a call back into b on this
        // instance.
        a.execute {
            try {
                a(data, this)
            } catch (e: Exception) {
                LoggerImpl.global().error("AttributionSend request failed", e)
                b(data)
            }
        }
    }


    // Sends the data again until the retry count reaches 3.
    fun b(data: JSONObject) {
        // Trace from 0: the first failure makes b 1 and the second makes it 2, and each of these
        // queues another send. The third failure makes it 3 and stops, so at most three attempts
        // run.
        b++
        if (b < 3) {
            LoggerImpl.global().debug("AttributionSend retry count: $b")
            a(data)
        } else {
            LoggerImpl.global().debug("AttributionSend cloud not retry, count: $b")
        }
    }

}
