/*
 * Both fields start as empty strings and are set after construction.
 */
package app.debug

/** One entry of the debug panel's event log: the event and tracker, then its parameters. */
class DebugHeader {
    var title = ""
    var body = ""
}
