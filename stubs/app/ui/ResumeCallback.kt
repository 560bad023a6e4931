// Stand-in for DivKit's variable callback (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package app.ui

interface ResumeCallback
