// Stand-in for DivKit's pager indicator configuration (renamed in the tree).
package indicatorshape

class IndicatorConfig
