// Stand-in for an ad SDK's error (renamed in the tree): its code.
package adserror

class SdkError(val code: Int)
