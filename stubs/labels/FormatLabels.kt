// Stand-in for ZXing's BarcodeFormat names (renamed in the tree; ZXing is not in the build).
package labels

object FormatLabels {
    private val names = listOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION",
    )

    @JvmStatic
    fun nameOf(format: Int): String = names.getOrElse(format) { format.toString() }
}
