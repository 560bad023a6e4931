// Stand-in for a Firebase Crashlytics internal (not served under this name) (the cached-settings file, named org.chromium.net.b_2 by R8).
package org.chromium.net;

import java.io.File;

public class b_2 {
    public File b;
}
