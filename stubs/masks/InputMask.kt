// Stand-in for DivKit's input mask (renamed in the tree): keeps the last text applied.
package masks

open class InputMask {
    private var value: String? = null

    fun applyText(text: String) {
        value = text
    }

    fun currentValue(): String? = value
}
