/*
 * Adapts a zero-argument action to a () -> Any? lambda that returns the action's result only for
 * kind 22 and returns Unit for every other kind.
 */
package app.div.lambda

import app.colordetail.DefaultValues
import app.color.action.ReleaseAction
import app.colorlist.ClearAction
import app.library.pager.RefreshAction

/**
 * 无参动作类：按 kind 分发到对应的无参动作
 *
 * 单参构造时 kind 语义：
 * - 9    → DefaultValues.instance
 * - 19   → ReleaseAction.instance
 * - 21   → ClearAction.instance
 * - 默认 → RefreshAction.instance
 *
 * kind 为 22 时返回动作的结果，其余情况返回 Unit。
 */
internal class IndexedAction(val kind: Int, val realAction: () -> Any?) : () -> Any? {

    /**
     * Any kind other than 9, 19 or 21, including 22, maps to RefreshAction. So IndexedAction(22)
     * returns RefreshAction's result.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            9    -> DefaultValues.instance
            19   -> ReleaseAction.instance
            21   -> ClearAction.instance
            else -> RefreshAction.instance
        }
    )

    override fun invoke(): Any? {
        if (kind == 22) return realAction()
        realAction()
        return Unit
    }
}
