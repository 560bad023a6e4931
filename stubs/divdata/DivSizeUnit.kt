// Stand-in for DivKit's size unit (renamed by the decompiler; DivKit is not served).
package divdata

enum class DivSizeUnit { DP, SP, PX }
