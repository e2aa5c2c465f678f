package com.selritor.loginputandroid.cloud

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ServerSettings
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * HTTP client of the app's cloud server, which lists the shared records of each [CloudRecordType]
 * and serves their files.
 *
 * The server address is a setting: [ServerSettings.cloudServer] (the system property
 * `loginput.cloud.server`, for example `http://127.0.0.1:8080`).
 *
 * - `GET <server>/records?type=<type value>` answers a JSON array of [CloudRecord].
 * - `GET <server>/records/<type value>/<record name>` answers the record's file.
 */
object CloudApi {
    /** Files above this size are refused with [CloudResult.TooLarge]. */
    const val MAX_DOWNLOAD_BYTES = 32L * 1024 * 1024

    private val gson = Gson()

    /** The records of one type, in the order the server lists them. */
    suspend fun fetchRecords(recordType: CloudRecordType): CloudResult<List<CloudRecord>> =
        withContext(Dispatchers.IO) {
            // A failure is rebuilt with the same data, because its type parameter must change from
            // ByteArray to the list.
            val result: CloudResult<List<CloudRecord>> = when (val response = get("/records?type=" + encode(recordType.value))) {
                is CloudResult.Success -> try {
                    val records = gson.fromJson(String(response.data, Charsets.UTF_8), Array<CloudRecord>::class.java)
                    // A body of JSON null parses to null and becomes an empty list.
                    CloudResult.Success(records?.toList() ?: emptyList())
                } catch (e: JsonParseException) {
                    // The server answered 200 but the body is not a record array, so it is
                    // reported as a server error with code 200.
                    CloudResult.ServerError(200, e.message)
                }
                is CloudResult.ServerError -> CloudResult.ServerError(response.code, response.message)
                is CloudResult.NetworkError -> CloudResult.NetworkError(response.message)
                CloudResult.TooLarge -> CloudResult.TooLarge
            }
            result
        }

    /** The file of the record [recordName] of [recordType]. */
    suspend fun downloadTable(recordName: String, recordType: CloudRecordType): CloudResult<ByteArray> =
        withContext(Dispatchers.IO) {
            get("/records/" + encode(recordType.value) + "/" + encode(recordName))
        }

    /**
     * URLEncoder follows form encoding and turns spaces into '+'. Paths need %20, so 'my table'
     * becomes 'my%20table'. A literal '+' is already %2B and is not affected.
     */
    private fun encode(part: String): String = URLEncoder.encode(part, "UTF-8").replace("+", "%20")

    private fun get(path: String): CloudResult<ByteArray> {
        val connection = try {
            // Opening does no network I/O yet. A malformed address throws MalformedURLException,
            // an IOException, and becomes a NetworkError.
            URL(ServerSettings.cloudServer() + path).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return CloudResult.NetworkError(e.message)
        }
        return try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 60_000
            connection.requestMethod = "GET"
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                // errorStream is null when the server sent no body; the message is then null.
                val message = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) }
                return CloudResult.ServerError(code, message)
            }
            // A declared length over the limit is refused before anything is read. An unknown
            // length (-1) passes, and the loop enforces the limit instead.
            if (connection.contentLengthLong > MAX_DOWNLOAD_BYTES) {
                return CloudResult.TooLarge
            }
            val out = ByteArrayOutputStream()
            connection.inputStream.use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    // Checked after each write, so at most one buffer (8192 bytes) past the limit
                    // is held before refusing.
                    if (out.size() > MAX_DOWNLOAD_BYTES) return CloudResult.TooLarge
                }
            }
            CloudResult.Success(out.toByteArray())
        } catch (e: IOException) {
            CloudResult.NetworkError(e.message)
        } finally {
            // Runs on every return, including the early ones inside use.
            connection.disconnect()
        }
    }
}
