// Stand-in for DivKit's text model (renamed in the tree): text, font, line height, ellipsis and inline parts.
package divmodel

import nk.Expression

class DivText(
    val text: Expression,
    val fontSize: Expression,
    val fontSizeUnit: Expression,
    val fontFamily: Expression?,
    val lineHeight: Expression?,
    val ellipsis: Ellipsis?,
    val images: List<*>?,
    val ranges: List<*>?,
) {
    class Ellipsis(val text: Expression, val images: List<*>?, val ranges: List<*>?, val actions: List<*>?)
}
