// Stand-in for DivKit's view pool profiler (renamed in the tree).
package viewpool

class ViewPoolProfiler
