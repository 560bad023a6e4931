// Stand-in for DivKit's div view host (renamed by the decompiler; DivKit is not in the build).
package divview

interface DivHost
