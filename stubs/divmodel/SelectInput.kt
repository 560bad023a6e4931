// Stand-in for DivKit's select input (renamed in the tree): its options.
package divmodel

import nk.Expression

class SelectInput(
    val options: List<Option>,
    val fontSizeUnit: Expression = Expression(divdata.DivSizeUnit.SP),
    val fontFamily: Expression? = null,
    val fontWeight: Expression = Expression(FontWeightValue.REGULAR),
) {
    class Option(val value: Expression, val text: Expression?)
}
