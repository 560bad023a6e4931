// Stand-in for Guava's MoreObjects.ToStringHelper (renamed in the tree): "Name{v1, v2}".
package text;

import mesh.ColorMesh;

public class ToStringBuilder {
    private final String className;
    public final ColorMesh head = new ColorMesh(0, false);
    public Object tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ColorMesh entry = head.next; entry != null; entry = entry.next) {
            builder.append(separator).append(entry.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
