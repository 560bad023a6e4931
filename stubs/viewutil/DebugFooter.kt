// Stand-in for the ThinkingData crash-log reader (renamed in the tree): the context whose cache it reads.
package viewutil

class DebugFooter(val context: Any?)
