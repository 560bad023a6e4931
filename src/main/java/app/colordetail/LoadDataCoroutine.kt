package app.colordetail

/** Downloads and loads the color pack of [paintId]. */
private suspend fun loadData(paintId: String, secondaryId: String, vm: ColorViewModel) {
    // Always goes to loadColorPack; no cache check is made here.
    vm.downloadZip(paintId, secondaryId)
}
