// Stand-in for a Firebase Crashlytics internal (not served under this name).
package breadcrumbs;

import core.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
