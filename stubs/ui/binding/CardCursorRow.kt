// Stand-in for DivKit storage's card row reader (named so in the tree): the row's layout id and data.
// [owner] is the ui.binding.DivStateHolder that reads it.
package ui.binding

import android.database.Cursor

class CardCursorRow(val owner: Any, val cursor: Cursor) {
    val id: String = cursor.getString(cursor.getColumnIndexOrThrow("layout_id"))
    val data: ByteArray? = cursor.getBlob(cursor.getColumnIndexOrThrow("card_data"))
    var consumed = false
}
