/*
 * Returns the result of b0_2.j_3.a() on each invocation.
 */
package app.login

import com.facebook.login.b0_2

internal object DeviceLoginManagerSupplier : () -> b0_2 {
    override fun invoke(): b0_2 {
        return b0_2.j_3.a()
    }
}
