// Stand-in for a DivKit parsed value wrapper (renamed by the decompiler).
package values

class IdValue(val value: Any?)
