package com.moloco.sdk.internal.publisher.nativead.ui.templates

import app.ui.DispatchingFunction0

class ClickableTextItem(val text: String, onClick: DispatchingFunction0) {
    /**
     * The DispatchingFunction0 is exposed only through its plain () -> Unit type.
     */
    @Suppress("UNCHECKED_CAST")
    val onClick: () -> Unit = onClick as () -> Unit

    // Shared by several item kinds; every kind stores the same two values.
    constructor(text: String, onClick: DispatchingFunction0, kind: Int) : this(text, onClick)
}
