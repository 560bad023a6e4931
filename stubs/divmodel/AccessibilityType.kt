// Stand-in for DivKit's accessibility type (renamed in the tree).
package divmodel

enum class AccessibilityType {
    NONE,
    BUTTON,
    IMAGE,
    TEXT,
    EDIT_TEXT,
    HEADER,
    TAB_BAR,
    LIST,
    SELECT,
    CHECKBOX,
    RADIO,
    AUTO,
}
