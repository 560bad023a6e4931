// Stand-in for DivKit's templates container (renamed in the tree): where template errors are logged.
package templates

import errors.ErrorCollector

class StorageHolder(val errorLogger: ErrorCollector)
