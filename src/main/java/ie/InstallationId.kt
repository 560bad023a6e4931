/*
 * Holds a nullable installation id and a nullable auth token as one value: two instances are equal
 * only when both fields match, and the hash combines both fields the same way.
 */
package ie

class InstallationId(@JvmField val fid: String?, @JvmField val authToken: String?) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result: Int = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ')'
    }
}
