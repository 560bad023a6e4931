// Stand-in for Guava's InternalFutureFailureAccess (renamed in the tree).
package concurrent;

public abstract class FailureAccess {
}
