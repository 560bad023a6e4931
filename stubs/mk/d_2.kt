// Stand-in for DivKit's parsing error logger (R8-renamed; DivKit is not available here).
package mk

interface d_2
