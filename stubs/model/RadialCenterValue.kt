// Stand-in for DivKit's radial gradient centre model (renamed in the tree): fixed or relative.
package model

interface RadialCenterValue
