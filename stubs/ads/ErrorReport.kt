// Stand-in for an ad SDK's error report (renamed in the tree): the message keys to format.
package ads

class ErrorReport(val messageKeys: List<String>?)
