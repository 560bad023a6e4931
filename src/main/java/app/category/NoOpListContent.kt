/*
 * Holds a composable list-content slot that accepts any list and draws nothing.
 */
package app.category

import androidx.compose.runtime.Composable

val NoOpListContent: @Composable (List<*>) -> Unit = { }
