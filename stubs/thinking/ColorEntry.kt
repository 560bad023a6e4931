// Stand-in for ThinkingData's SDK configuration (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package thinking

class ColorEntry
