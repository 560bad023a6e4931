// Stand-in for an SDK cast check (not served).
package util;

public final class TypeChecks {
    public static void checkCast(Object value) {
    }
}
