// Stand-in for the app's content server: serves the five GET endpoints of app.network2.ColorApi in the
// {"status":200,"data":...} envelope, the thumbnails and the picture packages (with Range) from its own
// catalogue folder (stubs/server/catalogue). start() picks free ports; pointApp() sets the app's settings.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.cert.Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ContentServer(
    val catalogue: File = File(System.getProperty("housecolor.catalogue", "stubs/server/catalogue")),
    private val port: Int = 0,
    private val tlsPort: Int = 0
) {
    private val gson = Gson()
    private var http: HttpServer? = null
    private var https: HttpsServer? = null
    private var certificate: Certificate? = null

    /** Base of the API and thumbnails (plain HTTP). */
    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    /** Base of the picture packages: HTTPS, as the app upgrades zip_url to https before the download. */
    val packageBaseUrl: String get() = "https://127.0.0.1:${https!!.address.port}/"

    fun start(): ContentServer {
        val keyStore = KeyStore.getInstance("PKCS12")
        File(catalogue.parentFile, "tls.p12").inputStream().use { keyStore.load(it, PASSWORD) }
        certificate = keyStore.getCertificate("contentserver")
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        https = HttpsServer.create(InetSocketAddress("127.0.0.1", tlsPort), 0).apply { httpsConfigurator = HttpsConfigurator(tls) }
        for (server in listOf(http!!, https!!)) {
            server.createContext("/") { exchange -> exchange.use { handle(it) } }
            server.start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        https?.stop(0)
    }

    /**
     * Points the app at this server: the API and download bases, the fixed-IP DNS entry, and a trust
     * store holding this server's certificate (read by TLS clients built after this call).
     */
    fun pointApp(): ContentServer {
        System.setProperty("housecolor.api.base", baseUrl)
        System.setProperty("housecolor.download.base", packageBaseUrl)
        System.setProperty("housecolor.dns.ip", "127.0.0.1")
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("contentserver", certificate) }
        val file = File.createTempFile("content-server-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trust.store(it, PASSWORD) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return this
    }

    /** The requests served, as "path?query", oldest first (the server's log). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(exchange.requestURI.toString())
        println("content stand-in server: GET ${exchange.requestURI}")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val num = query["num"]?.toIntOrNull() ?: 42
        val start = query["start"]?.toIntOrNull() ?: 0
        when {
            path.startsWith("/api/client/21housecolo") -> json(exchange, JsonParser.parseString(File(catalogue, "init.json").readText()))
            path.startsWith("/api/client/2121housec") ->
                json(exchange, page(pictures().filter { p -> query["cate_id"]?.let { p["cate_id"].asString == it } ?: true }, num, start))
            path.startsWith("/api/client/21212121hous") ->
                json(exchange, page(pictures().filter { !it["daily_offset"].isJsonNull }.sortedBy { it["daily_offset"].asInt }, num, start))
            path.startsWith("/api/client/COLOR212") -> json(exchange, page(pictures().filter { it["recommend"].asBoolean }, Int.MAX_VALUE, 0))
            path.startsWith("/api/client/WINT") -> {
                val picture = pictures().firstOrNull { it["color_id"].asString == query["color_id"] }
                if (picture != null) json(exchange, bean(picture)) else envelope(exchange, 404, "color not found", null)
            }
            path.startsWith("/thumbs/") || path.startsWith("/packages/") -> file(exchange, File(catalogue, path.trimStart('/')))
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun pictures(): List<JsonObject> =
        JsonParser.parseString(File(catalogue, "pictures.json").readText()).asJsonArray.map { it.asJsonObject }

    private fun page(list: List<JsonObject>, num: Int, start: Int): JsonArray =
        JsonArray().apply { list.drop(start).take(num).forEach { add(bean(it)) } }

    // A ColorBean: the catalogue entry with its urls, and release_time counted back from today
    private fun bean(picture: JsonObject): JsonObject {
        val id = picture["color_id"].asString
        val today = System.currentTimeMillis() / 1000 / DAY * DAY
        val offset = if (picture["daily_offset"].isJsonNull) 30 else picture["daily_offset"].asInt
        return JsonObject().apply {
            for (key in listOf("id", "color_id", "color_size", "color_type", "unlock_type", "corner_type", "cate_names")) add(key, picture[key])
            addProperty("zip_url", "${packageBaseUrl}packages/$id.zip")
            addProperty("thumb_url", "${baseUrl}thumbs/$id.png")
            addProperty("release_time", today + 8 * 3600 - offset * DAY)
        }
    }

    private fun json(exchange: HttpExchange, data: JsonElement) = envelope(exchange, 200, "success", data)

    private fun envelope(exchange: HttpExchange, status: Int, message: String, data: JsonElement?) {
        val body = gson.toJson(JsonObject().apply {
            addProperty("status", status)
            addProperty("message", message)
            add("data", data)
        }).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    // Whole file, or from the offset of "Range: bytes=N-" with 206 (416 past the end)
    private fun file(exchange: HttpExchange, file: File) {
        if (!file.isFile || !file.canonicalPath.startsWith(catalogue.canonicalPath)) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val size = file.length()
        val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore("-")?.toLongOrNull()
        if (from != null && from >= size) {
            exchange.responseHeaders.add("Content-Range", "bytes */$size")
            exchange.sendResponseHeaders(416, -1)
            return
        }
        val offset = from ?: 0L
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        exchange.responseHeaders.add("Content-Type", if (file.name.endsWith(".png")) "image/png" else "application/zip")
        if (from != null) exchange.responseHeaders.add("Content-Range", "bytes $offset-${size - 1}/$size")
        exchange.sendResponseHeaders(if (from != null) 206 else 200, size - offset)
        RandomAccessFile(file, "r").use { input ->
            input.seek(offset)
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                exchange.responseBody.write(buffer, 0, read)
            }
        }
    }

    companion object {
        private val PASSWORD = "changeit".toCharArray()
        private const val DAY = 86400L

        /** Runs the server until killed: args [httpPort [httpsPort]], 0 = a free port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer(port = args.getOrNull(0)?.toInt() ?: 0, tlsPort = args.getOrNull(1)?.toInt() ?: 0).start()
            println("content stand-in server: api ${server.baseUrl}, packages ${server.packageBaseUrl}")
            println("point the app at it: -Dhousecolor.api.base=${server.baseUrl} -Dhousecolor.download.base=${server.packageBaseUrl} -Dhousecolor.dns.ip=127.0.0.1")
        }
    }
}
