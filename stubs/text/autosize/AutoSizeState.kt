// Stand-in for DivKit's adaptive max-lines parameters (the SDK is not available here), named as
// text/autosize/TextAutoSizer.kt names it; nothing reads its members.
package text.autosize

class AutoSizeState
