// Stand-in for the DT Ignite storage encryption spec (renamed in the tree).
package encryption

class EncryptionSpec(val kind: Int)
