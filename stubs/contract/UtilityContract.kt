// Stand-in for an SDK utility interface (renamed by the decompiler) that a merged helper object implements.
package contract

interface UtilityContract
