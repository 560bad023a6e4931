// Stand-in for DivKit's slider binder (named so in the tree; DivKit is not built here).
package app.ui

class SliderBinder
