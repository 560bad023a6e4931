// Stand-in for Media3's Extractor (renamed by the decompiler).
package extractor

interface MediaExtractor
