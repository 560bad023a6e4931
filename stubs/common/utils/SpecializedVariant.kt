// Stand-in for the SDK subtype the merged helper class tests itself for (renamed in the tree).
package common.utils

interface SpecializedVariant
