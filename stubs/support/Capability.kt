// Stand-in for an SDK marker interface of the merged helper class (renamed in the tree).
package support

interface Capability
