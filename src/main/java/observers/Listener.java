package observers;

/**
 * Identical to {@link Callback}.
*/
public interface Listener extends Callback {
}
