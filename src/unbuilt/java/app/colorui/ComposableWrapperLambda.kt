/*
 * Stands for one of two composable calls, picked by classId: the first public constructor sets 0
 * and later runs CategoryContent, and the second sets 1 and runs SubscribeButton. Both variants
 * share the same loosely typed fields, and invoke casts them back. Each constructor must therefore
 * place values where its branch reads them, or invoke fails with a ClassCastException.
 */
package app.colorui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import billing.SubscriptionOption
import premium.SubscribeButton

class ComposableWrapperLambda private constructor(
    private val classId: Int,
    private val modifier: Modifier,
    private val flag: Boolean,
    private val primaryArg: Any?,
    private val secondaryArg: Any?,
    private val callback: Function<*>,
    private val firstInt: Int,
    private val secondInt: Int,
) : Function2<Composer, Int, Unit> {
    constructor(modifier: Modifier, enabled: Boolean, properties: DialogProperties2, onAction: () -> Unit, content: Function2<Composer, Int, Unit>, changed: Int, defaults: Int) : this(0, modifier, enabled, properties, onAction, content, changed, defaults)

    /**
     * Here index goes to firstInt and the changed flags go to secondInt, the reverse of the first
     * constructor's flag slots.
     */
    constructor(enabled: Boolean, option: SubscriptionOption, label: String, index: Int, modifier: Modifier, onSelect: (SubscriptionOption) -> Unit, changed: Int) : this(1, modifier, enabled, option, label, onSelect, index, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // Flags come from construction, not from the changed argument; the lowest bit is
                // set before updateChangedFlags, and secondInt is passed as the defaults mask.
                CategoryContent(modifier, flag, primaryArg as DialogProperties2, secondaryArg as Function0<Unit>, callback as Function2<Composer, Int, Unit>, composer, updateChangedFlags(firstInt or 1), secondInt)
            }
            else -> {
                SubscribeButton(flag, primaryArg as SubscriptionOption, secondaryArg as String, firstInt, modifier, callback as (SubscriptionOption) -> Unit, composer, updateChangedFlags(secondInt or 1))
            }
        }
    }
}
