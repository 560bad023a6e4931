// Stand-in for an R8-merged value converter that the code names android.support.v4.media.c_2 (not a real
// support-library class): turns a value into what its tracker records.
package android.support.v4.media

class c_2(val kind: Int) {
    fun e(value: Any?): Any? = value?.toString()
}
