// Stand-in for Coil's internal RealImageLoader type (renamed in the tree; the app's loader is coil.ImageLoader).
package imageloader

class RealImageLoader
