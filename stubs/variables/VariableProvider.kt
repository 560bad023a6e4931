// Stand-in for DivKit's variable provider (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package variables

import app.ui.ResumeCallback
import model.CategoryEffectA
import observers.VariableObserver
import subscriptions.Subscription

interface VariableProvider {
    fun addCallback(callback: ResumeCallback)
    fun getVariable(name: String): CategoryEffectA?
    fun subscribe(names: List<*>, observer: VariableObserver): Subscription
}
