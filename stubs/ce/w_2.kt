// Stand-in for firebase-components' RestrictedPublisher (private in the library): only declared events pass.
package ce

import com.google.firebase.components.DependencyException
import com.google.firebase.events.Event
import com.google.firebase.events.Publisher

class w_2(private val allowed: Set<*>?, private val delegate: Publisher?) : Publisher {
    override fun publish(event: Event<*>) {
        if (allowed == null || !allowed.contains(event.type)) {
            throw DependencyException("Attempting to publish an undeclared event $event.")
        }
        delegate?.publish(event)
    }
}
