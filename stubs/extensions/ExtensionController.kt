// Stand-in for DivKit's extension controller (renamed in the tree).
package extensions

class ExtensionController
