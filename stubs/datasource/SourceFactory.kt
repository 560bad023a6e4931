// Stand-in for the bundled player's DataSource.Factory (renamed in the tree; the player is not in the build).
package datasource

interface SourceFactory {
    fun createDataSource(): DataSource
}
