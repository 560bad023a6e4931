/*
 * Resolves hostnames by one of three strategies chosen by kind2: 1 queries the public
 * DNS-over-HTTPS JSON endpoint, 0 asks SdkConfig after ensuring the SDK is started, and any other
 * value uses okhttp's system resolver. Each strategy turns errors into an empty or partial list
 * instead of throwing, which lets the resolveWithFallback chain continue. The type field mirrors
 * the choice for DnsCallbacks reporting.
 */
package dns

import app.thread.FileUtils
import app.util.CommonUtils
import com.melnelia.framework.network.dns.GoogleDnsBean
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import okhttp3.Dns
import sdk.SdkConfig
import startup.SdkStartup

class MultiDns(val kind2: Int) : DnsBase(0) {
    @JvmField
    val type: DnsType = when (kind2) {
        1 -> DnsType.Google
        2 -> DnsType.System
        else -> DnsType.Ali
    }

    override fun getType(): DnsType {
        return type
    }

    override fun lookup(hostname: String): List<InetAddress> {
        when (kind2) {
            1 -> {
                val stringBuilder = StringBuilder("")
                var bufferedReader: BufferedReader? = null
                val status = ArrayList<InetAddress>()
                try {
                    val url = URL("https://dns.google/resolve?name=${hostname}")
                    val urlConnection = url.openConnection()
                    val httpURLConnection = urlConnection as HttpURLConnection
                    // Connect and read each allow up to 60 seconds, so a slow query can block the
                    // calling thread for about a minute per phase.
                    httpURLConnection.connectTimeout = 60_000
                    httpURLConnection.readTimeout = 60_000
                    httpURLConnection.requestMethod = "GET"
                    bufferedReader = BufferedReader(InputStreamReader(httpURLConnection.inputStream))
                    var line = bufferedReader.readLine()
                    while (line != null) {
                        stringBuilder.append(line)
                        line = bufferedReader.readLine()
                    }
                    val res = Gson().fromJson(
                        stringBuilder.toString(),
                        GoogleDnsBean::class.java
                    )

                    // IPv4 addresses go first, IPv6 addresses after them
                    res.answerList?.forEach {
                        // Answers with no data or an unparsable address are skipped. Inserting
                        // each IPv4 at index 0 reverses their order, so answers A1, A2, AAAA1 give
                        // [A2, A1, AAAA1].
                        it.data?.let {netIp ->
                            val address = FileUtils.buildInetAddress(hostname,netIp)
                            if (address != null ){
                                when (address){
                                    is Inet4Address -> status.add(0, address)
                                    is Inet6Address -> status.add(address)
                                }
                            }
                        }
                    }

                    if (status.isEmpty()){
                        return status
                    }
                } catch (e: Throwable) {
                } finally {
                    CommonUtils.closeQuietly(bufferedReader)
                }
                return status
            }
            0 -> {
                return try {
                    SdkStartup.ensureStarted()
                    val ip = SdkConfig.getInstance().lookupIp(hostname)
                    // A null or empty SDK answer yields an empty list, and so does any throwable,
                    // including one from startup.
                    if (ip.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        val status = ArrayList<InetAddress>()
                        FileUtils.buildInetAddress(hostname, ip)?.let {
                            status.add(it)
                        }
                        status
                    }
                } catch (e: Throwable) {
                    emptyList()
                }
            }
            else -> {
                return try {
                    // The system resolver's UnknownHostException becomes an empty list, so a
                    // failure here still reaches the caller's fallback handling.
                    Dns.SYSTEM.lookup(hostname)
                } catch (e: Throwable) {
                    emptyList()
                }
            }
        }

    }

    companion object {
        @JvmField
        var enabled = false
    }
}
