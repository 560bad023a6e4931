// Stand-in for DivKit's slider change listener (renamed in the tree; DivKit is not built here).
package slider;

public interface SliderChangeListener {
    default void onValueChanged(float value) {
    }

    default void onSecondaryValueChanged(Float value) {
    }
}
