// Stand-in for DivKit's JsonTemplate (renamed in the tree; DivKit is not built here).
package templates

interface Template
