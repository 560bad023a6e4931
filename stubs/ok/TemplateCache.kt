// Stand-in for DivKit's template provider (obfuscated root kept; DivKit is not in the build), named by mk/TemplateContext.java.
package ok

interface TemplateCache
