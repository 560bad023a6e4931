// Stand-in for an SDK error source (renamed by the decompiler) that a merged handler is built with.
package app.parser

interface ErrorSource
