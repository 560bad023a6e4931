// Stand-in for the Moloco SDK's native template parts (renamed in the tree): none without the SDK.
package nativetemplates

object TemplateFactory {
    @JvmStatic
    fun resolveHeader(assets: Any?, onAssetClick: Any?): Any? = null

    @JvmStatic
    fun resolveBody(assets: Any?, onAssetClick: Any?): Any? = null

    @JvmStatic
    fun resolveFooter(assets: Any?, onAssetClick: Any?): Any? = null
}
