// Stand-in for DivKit's DivStatePath (renamed by the decompiler; DivKit is not in the build).
package binding

class BindingPath
