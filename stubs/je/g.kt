// Stand-in for Crashlytics' metadata store (obfuscated name kept): the storage it writes through.
package je

class g(val storage: Any?)
