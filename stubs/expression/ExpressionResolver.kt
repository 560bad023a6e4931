// Stand-in for DivKit's expression resolver (renamed by the decompiler; DivKit is not served).
package expression

interface ExpressionResolver
