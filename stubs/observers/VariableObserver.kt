// Stand-in for DivKit's variable observer (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package observers

interface VariableObserver
