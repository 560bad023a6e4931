// Stand-in for a parsed DivKit value (renamed in the tree; nothing reads its members).
package mk

class ParsedValue
