// Stand-in for a DivKit list item (renamed by the decompiler; DivKit is not in the build): the div it shows.
package divitems

class DivItem(val div: Any?)
