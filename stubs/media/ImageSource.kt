// Stand-in for an SDK image source (renamed in the tree) that app/color3/ColorDispatchFunction kind 3 wraps.
package media

class ImageSource
