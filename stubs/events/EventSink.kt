// Stand-in for an SDK's event sink (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package events

interface EventSink
