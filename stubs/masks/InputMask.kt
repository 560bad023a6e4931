// Stand-in for DivKit's input mask (renamed in the tree): keeps the last text applied.
package masks

open class InputMask {
    private var value: String? = null

    fun applyText(text: String) {
        value = text
    }

    fun currentValue(): String? = value

    /** Where the cursor goes after the last change. */
    var cursorPosition = 0

    fun formattedValue(): String = value.orEmpty()

    /**
     * Same text as formattedValue here; DivKit drops the mask's fixed characters.
     */
    fun rawValue(): String = value.orEmpty()

    fun applyChange(text: String, position: Int) {
        value = text
        cursorPosition = position
    }
}
