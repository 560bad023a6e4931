/*
 * Abstract counter reference whose increment helper advances the value from the current index.
 */
package kotlinx.util;

public abstract class CounterRef {
    public abstract int getIndex();

    public abstract Object getValue();

    public abstract void setValue(int value);

    public static void increment(CounterRef counterRef) {
        // The new value is the index plus one, for example index 4 sets 5.
        counterRef.setValue(counterRef.getIndex() + 1);
    }
}
