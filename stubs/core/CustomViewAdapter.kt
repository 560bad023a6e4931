// Stand-in for DivKit's custom view adapter (renamed in the tree).
package core

interface CustomViewAdapter
