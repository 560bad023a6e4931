// Stand-in for DivKit's view tag ids (DivKit's resources are not built here): a key in the app id range aapt leaves free.
package res

object Ids {
    const val div_tooltips_tag = 0x7f7f0001
    const val image_loaded_flag = 0x7f7f0002
}
