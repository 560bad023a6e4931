// Stand-in for Guava's Supplier as the BidMachine SDK's Media3 names it (Guava is not in the build).
package supply;

public interface ValueSupplier {
    Object get();
}
