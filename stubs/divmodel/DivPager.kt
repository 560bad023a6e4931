// Stand-in for DivKit's pager model (renamed in the tree): its items.
package divmodel

class DivPager(val items: List<DivBase>)
