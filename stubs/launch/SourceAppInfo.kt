// Stand-in for the Facebook SDK's SourceApplicationInfo (renamed in the tree): the app that opened this one.
package launch

class SourceAppInfo(val callingApplicationPackage: String?, val openedByApplink: Boolean)
