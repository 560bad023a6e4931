// Stand-in for a value entry of Guava's ToStringHelper (renamed in the tree): value and next entry.
package mesh;

public class ColorMesh {
    public final int kind;
    public Object value;
    public ColorMesh next;

    public ColorMesh(int kind, boolean unnamed) {
        this.kind = kind;
    }
}
