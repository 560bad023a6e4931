// Stand-in for DivKit's background view creator (renamed in the tree).
package viewpool

class ViewCreator
