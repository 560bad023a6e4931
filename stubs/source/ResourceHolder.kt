// Stand-in for a Media3 holder of a releasable resource (renamed by the decompiler).
package source

import lifecycle.Releasable

class ResourceHolder(val resource: Releasable)
