// Stand-in for the DT Ignite storage decryption spec (renamed in the tree).
package decryption

class DecryptionSpec(val kind: Int)
