// Stand-in for the bundled player's HttpDataSource.InvalidResponseCodeException (renamed in the tree).
package datasource

class HttpStatusException(val responseCode: Int, val headerFields: Map<String, List<String>>?) :
    java.io.IOException("Response code: $responseCode")
