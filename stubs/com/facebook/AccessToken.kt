// Stand-in for the Facebook SDK's access token (the Facebook SDK is not in the build).
package com.facebook

import java.util.Date

/**
 * Empty token, app or user ids are accepted here; the Facebook SDK rejects them.
 */
class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Collection<String?>?,
    val declinedPermissions: Collection<String?>?,
    val expiredPermissions: Collection<String?>?,
    val source: AccessTokenSource?,
    val expires: Date,
    val lastRefresh: Date,
    val dataAccessExpirationTime: Date,
    val graphDomain: String?
)
