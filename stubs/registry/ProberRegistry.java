// Stand-in for the Ali HTTPDNS SDK's prober list (renamed in the tree).
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProberRegistry {
    public final List<Object> probers = new CopyOnWriteArrayList<>();
}
