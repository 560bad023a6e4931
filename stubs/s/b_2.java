// Stand-in for an SDK's clock interface (R8-renamed; the SDK is not available here): maps a time
// in milliseconds to a Date.
package s;

import java.util.Date;

public interface b_2 {
    Date a(long milli);
}
