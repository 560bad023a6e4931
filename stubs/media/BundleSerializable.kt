// Stand-in for Media3's Bundleable (renamed by the decompiler).
package media

interface BundleSerializable
