// Stand-in for DivKit's masked-input value callback (renamed in the tree).
package inputbinding

interface MaskedValueCallback
