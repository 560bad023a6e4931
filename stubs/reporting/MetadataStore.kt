// Stand-in for Crashlytics' metadata file store (renamed in the tree; Crashlytics is not in the build).
package reporting

class MetadataStore
