// Stand-in for DivKit's parsing environment (R8-renamed; DivKit is not available here).
package mk

interface c_2
