// Stand-in for DivKit's asset URL handler (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package assets

class AssetSchemeHandler
