// Stand-in for DivKit's radial gradient radius model (renamed in the tree): fixed or relative.
package model

interface RadialRadiusValue
