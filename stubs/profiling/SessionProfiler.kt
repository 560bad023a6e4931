// Stand-in for DivKit's session profiler (renamed in the tree).
package profiling

class SessionProfiler
