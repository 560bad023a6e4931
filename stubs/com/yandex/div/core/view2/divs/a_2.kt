// Stand-in for a DivKit binder value holder (obfuscated name kept; DivKit is not served).
package com.yandex.div.core.view2.divs

class a_2(val v: Any?)
