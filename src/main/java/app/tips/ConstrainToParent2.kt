/*
 * Links start, end and top edges to the parent; the bottom stays free.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope

fun ConstrainScope.ConstrainToParent2() {
  start.linkTo(parent.start)
  end.linkTo(parent.end)
  top.linkTo(parent.top)
}
