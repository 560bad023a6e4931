// Stand-in for an SDK wrapper of its image source (renamed in the tree), built by app/color3/ColorDispatchFunction kind 3.
package media

class ImageSourceWrapper(val source: ImageSource)
