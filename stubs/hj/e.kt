// Stand-in for a Firebase components value type (obfuscated name kept).
package hj

interface e
