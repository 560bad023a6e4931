// Stand-in for DivKit's slider value range (the SDK is not available here), named as
// app/ui/SliderValueListener2.kt names it; members as called.
package slider

class SliderRange {
    var start: Float = 0f
    var end: Float = 0f
}
