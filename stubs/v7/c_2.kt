// Stand-in for the Facebook SDK's codeless event binding model (R8-renamed; the SDK is not
// available here), named as app/util4/CommonUtils.kt names it.
package v7

class c_2(vararg val values: Any?)
