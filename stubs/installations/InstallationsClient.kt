// Stand-in for Firebase Installations (renamed in the tree): the installation id and auth token tasks.
package installations

import com.google.android.gms.tasks.Task

interface InstallationsClient {
    fun fetchId(): Task<String>

    fun fetchToken(): Task<Any?>
}
