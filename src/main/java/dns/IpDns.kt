/*
 * Resolves one fixed host only, with an address from a system property or a built-in default.
 * Every other name gets an empty list, so resolveWithFallback moves on to the next resolver.
 */
package dns

import app.thread.FileUtils
import resolver.HostResolver
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL

class IpDns(@JvmField val defaultHost: HostResolver) : DnsBase(0) {
    @JvmField
    val type: DnsType = DnsType.IP

    override fun getType(): DnsType {
        return type
    }

    // Only the default API host is answered, with a fixed address.
    @Throws(MalformedURLException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val status = ArrayList<InetAddress>()
        if (URL("https://client.app-host.example/").host == hostname) {
            try {
                // Any failure while building the address is swallowed and leaves the list empty.
                FileUtils.buildInetAddress(hostname, System.getProperty("housecolor.dns.ip", "203.0.113.10"))?.let {
                    status.add(it)
                }
            } catch (e: Throwable) {
            }
        }
        return status
    }
}
