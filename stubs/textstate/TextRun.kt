// Stand-in for an SDK's text part matched by a pattern (renamed in the tree).
package textstate

class TextRun(val regex: Regex)
