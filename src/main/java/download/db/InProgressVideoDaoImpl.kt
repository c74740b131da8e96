/*
 * Implements the in-progress video DAO on Room's connection API. Each public method hands a lambda
 * to performBlocking or performSuspending, which lends it a SQLiteConnection. The lambda prepares
 * SQL, binds values, steps the statement and closes it in a finally block. Reads map each row into
 * an InProgressVideoDB, turning 0/1 integers into booleans and headers JSON text into a map
 * through HeadersConverter. Writes go through one shared upsert adapter or a direct DELETE, and
 * the converter and the adapter are created once per DAO and used by every call.
 */
package download.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB

/**
 * Every query borrows a connection from the given RoomDatabase; nothing is cached between calls,
 * so each call reads or writes the table afresh.
 */
class InProgressVideoDaoImpl(private val __db: RoomDatabase) : InProgressVideoDao {
  /**
   * Used by both bind methods and by every read mapping: its gson writes the headers map as JSON
   * text, and parseHeaders reads it back, so both directions use the same Gson setup.
   */
  private val __headersConverter: HeadersConverter = HeadersConverter()

  /**
   * Pairs an INSERT adapter with an UPDATE adapter for the same entity, so both bind methods must
   * fill the same twelve columns in the same order.
   */
  private val __upsertAdapterOfInProgressVideoDB: EntityUpsertAdapter<InProgressVideoDB> = EntityUpsertAdapter(object :
      EntityInsertAdapter<InProgressVideoDB>() {
    // Placeholders 1..12 follow the column list from left to right; bind fills them by position,
    // so moving a column here means moving its bind index too.
    protected override fun createQuery(): String = "INSERT INTO `InProgressVideoDB` (`downloadId`,`url`,`thumb`,`fileName`,`destinationDirectory`,`mimeType`,`headers`,`showNotification`,`supportChunks`,`status`,`downloadedSize`,`totalSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(
      statement: SQLiteStatement,
      entity: InProgressVideoDB,
    ) {
      statement.bindLong(1, entity.downloadId)
      statement.bindText(2, entity.url)
      statement.bindText(3, entity.thumb)
      statement.bindText(4, entity.fileName)
      statement.bindText(5, entity.destinationDirectory)
      statement.bindText(6, entity.mimeType)
      // Headers are stored as JSON text: a map {Referer=x} becomes {"Referer":"x"}, and the reads
      // decode it with parseHeaders.
      val _tmpHeaders: String? = __headersConverter.gson.toJson(entity.headers)
      if (_tmpHeaders == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpHeaders)
      }
      // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the reads
      // treat any non-zero value as true.
      val _tmp: Int = if (entity.showNotification) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      val _tmp_1: Int = if (entity.supportChunks) 1 else 0
      statement.bindLong(9, _tmp_1.toLong())
      statement.bindText(10, entity.status)
      statement.bindLong(11, entity.downloadedSize)
      statement.bindLong(12, entity.totalSize)
    }
  }, object : EntityDeleteOrUpdateAdapter<InProgressVideoDB>() {
    // The SET list rewrites every column with the entity's values, downloadId included; the WHERE
    // clause finds the existing row by downloadId, which is bound again as parameter 13.
    protected override fun createQuery(): String = "UPDATE `InProgressVideoDB` SET `downloadId` = ?,`url` = ?,`thumb` = ?,`fileName` = ?,`destinationDirectory` = ?,`mimeType` = ?,`headers` = ?,`showNotification` = ?,`supportChunks` = ?,`status` = ?,`downloadedSize` = ?,`totalSize` = ? WHERE `downloadId` = ?"

    protected override fun bind(
      statement: SQLiteStatement,
      entity: InProgressVideoDB,
    ) {
      // Indexes 1..12 mirror the insert bind exactly, so a change to one bind has to be made to
      // the other as well.
      statement.bindLong(1, entity.downloadId)
      statement.bindText(2, entity.url)
      statement.bindText(3, entity.thumb)
      statement.bindText(4, entity.fileName)
      statement.bindText(5, entity.destinationDirectory)
      statement.bindText(6, entity.mimeType)
      val _tmpHeaders: String? = __headersConverter.gson.toJson(entity.headers)
      if (_tmpHeaders == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpHeaders)
      }
      val _tmp: Int = if (entity.showNotification) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      val _tmp_1: Int = if (entity.supportChunks) 1 else 0
      statement.bindLong(9, _tmp_1.toLong())
      statement.bindText(10, entity.status)
      statement.bindLong(11, entity.downloadedSize)
      statement.bindLong(12, entity.totalSize)
      // Parameter 13 feeds the WHERE clause. For an entity with downloadId 42 the statement
      // updates the row WHERE downloadId = 42, and SET downloadId writes 42 back unchanged.
      statement.bindLong(13, entity.downloadId)
    }
  })

  /**
   * Blocks the calling thread until the query finishes, using a read-only connection with no
   * transaction (flags true, false). The lambda resolves to the private overload that takes a
   * connection, which holds the query and the row mapping.
   */
  override fun getAllInProgressVideos(): List<InProgressVideoDB> {
    return performBlocking(__db, true, false) { _connection: SQLiteConnection -> getAllInProgressVideos(_connection) }  }

  /**
   * Suspending form of getAllInProgressVideos. It uses the same read-only, non-transactional
   * connection and the same private helper, so both return identical lists for the same table
   * contents.
   */
  override suspend fun getVideoList(): List<InProgressVideoDB> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      getAllInProgressVideos(_connection) }

  /**
   * Returns the row whose downloadId equals the argument, or null when no row matches.
   */
  override suspend fun getInProgressVideo(downloadId: Long): InProgressVideoDB? = performSuspending(__db, true, false) {_connection: SQLiteConnection ->
      val _stmtSql: String = "SELECT * FROM InProgressVideoDB WHERE downloadId=?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        // SQLite placeholders are 1-based, so the single ? takes index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, downloadId)
        // Column positions are looked up by name once, before stepping. Each lookup throws if the
        // result set lacks that column, for example after a schema change renames it.
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfDestinationDirectory: Int = getColumnIndexOrThrow(_stmt,
            "destinationDirectory")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfHeaders: Int = getColumnIndexOrThrow(_stmt, "headers")
        val _columnIndexOfShowNotification: Int = getColumnIndexOrThrow(_stmt, "showNotification")
        val _columnIndexOfSupportChunks: Int = getColumnIndexOrThrow(_stmt, "supportChunks")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_stmt, "downloadedSize")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
        val _result: InProgressVideoDB?
        if (_stmt.step()) {
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpDestinationDirectory: String
          _tmpDestinationDirectory = _stmt.getText(_columnIndexOfDestinationDirectory)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpHeaders: String?
          if (_stmt.isNull(_columnIndexOfHeaders)) {
            _tmpHeaders = null
          } else {
            _tmpHeaders = _stmt.getText(_columnIndexOfHeaders)
          }
          val _tmpHeaders_1: Map<String, String>
          // parseHeaders returns null for a null input or for the JSON text null. In either case
          // error() throws IllegalStateException, so the call fails instead of returning an entity
          // with missing headers.
          val _tmp_2: Map<String, String>? = __headersConverter.parseHeaders(_tmpHeaders)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpHeaders_1 = _tmp_2
          }
          val _tmpShowNotification: Boolean
          val _tmp: Int
          // Any non-zero stored value maps to true: 1 or 2 give true, and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfShowNotification).toInt()
          _tmpShowNotification = _tmp != 0
          val _tmpSupportChunks: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSupportChunks).toInt()
          _tmpSupportChunks = _tmp_1 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDownloadedSize: Long
          _tmpDownloadedSize = _stmt.getLong(_columnIndexOfDownloadedSize)
          val _tmpTotalSize: Long
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
          // Constructor arguments are positional and follow the entity's declared parameter order.
          // Swapping two same-typed values, such as url and thumb, would still compile but would
          // put each value in the wrong field.
          _result =
              InProgressVideoDB(_tmpDownloadId, _tmpUrl, _tmpThumb, _tmpFileName,
                  _tmpDestinationDirectory, _tmpMimeType, _tmpHeaders_1, _tmpShowNotification,
                  _tmpSupportChunks, _tmpStatus, _tmpDownloadedSize, _tmpTotalSize)
        } else {
          // When no row matches, the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the headers check
        // throws.
        _stmt.close()
      }
    }

    /**
     * The write runs on a writable connection inside a transaction (flags false, true), so the
     * insert attempt and any fallback update happen within one transaction.
     */
    override suspend fun insertVideo(video: InProgressVideoDB) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            // Insert first; on a uniqueness conflict (a message mentioning "unique", or code 2067
            // or 1555) the adapter overwrites every column of the existing row with this downloadId.
            // Every other failure propagates.
            __upsertAdapterOfInProgressVideoDB.upsert(_connection, video)
        }
    }


    /**
     * Deletes each row whose downloadId matches the text argument, inside a transaction. If no row
     * matches, nothing changes and no error is raised.
     */
    override suspend fun deleteVideo(downloadId: String) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM InProgressVideoDB WHERE downloadId = ?")
            try {
                _stmt.bindText(1, downloadId)
                // One step executes the DELETE; its return value is ignored because a DELETE
                // yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Takes the same read-only suspending path as getVideoList but calls its own private helper.
     * It returns one snapshot list read at call time.
     */
    override suspend fun getVideoListFlow(): List<InProgressVideoDB> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        getVideoListFlow(_connection) }

  /**
   * Serves getAllInProgressVideos and getVideoList. It selects the whole table and maps the rows
   * in cursor order, and an empty table gives an empty list. Because this overload takes a
   * connection, the public no-argument version's lambda calls it instead of calling itself again.
   */
  private fun getAllInProgressVideos(_connection: SQLiteConnection): List<InProgressVideoDB> {
    val _stmtSql: String = "SELECT * FROM InProgressVideoDB"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      // Indexes come from the statement's result columns, so a change in the table's column order
      // still maps correctly. A missing column throws here, before any row is read.
      val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfDestinationDirectory: Int = getColumnIndexOrThrow(_stmt,
          "destinationDirectory")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfHeaders: Int = getColumnIndexOrThrow(_stmt, "headers")
      val _columnIndexOfShowNotification: Int = getColumnIndexOrThrow(_stmt, "showNotification")
      val _columnIndexOfSupportChunks: Int = getColumnIndexOrThrow(_stmt, "supportChunks")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_stmt, "downloadedSize")
      val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
      val _result: MutableList<InProgressVideoDB> = mutableListOf()
      // step() returns false after the last row, which ends the loop; with no rows the body never
      // runs.
      while (_stmt.step()) {
        val _item: InProgressVideoDB
        val _tmpDownloadId: Long
        _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpThumb: String
        _tmpThumb = _stmt.getText(_columnIndexOfThumb)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        val _tmpDestinationDirectory: String
        _tmpDestinationDirectory = _stmt.getText(_columnIndexOfDestinationDirectory)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        val _tmpHeaders: String?
        if (_stmt.isNull(_columnIndexOfHeaders)) {
          _tmpHeaders = null
        } else {
          _tmpHeaders = _stmt.getText(_columnIndexOfHeaders)
        }
        val _tmpHeaders_1: Map<String, String>
        // A row whose headers decode to null throws through error(). The rows already collected
        // are discarded, so the caller gets an exception instead of a shorter list.
        val _tmp_2: Map<String, String>? = __headersConverter.parseHeaders(_tmpHeaders)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
        } else {
          _tmpHeaders_1 = _tmp_2
        }
        val _tmpShowNotification: Boolean
        val _tmp: Int
        // The bind code stores 0 or 1 here; any non-zero value reads as true.
        _tmp = _stmt.getLong(_columnIndexOfShowNotification).toInt()
        _tmpShowNotification = _tmp != 0
        val _tmpSupportChunks: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfSupportChunks).toInt()
        _tmpSupportChunks = _tmp_1 != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpDownloadedSize: Long
        _tmpDownloadedSize = _stmt.getLong(_columnIndexOfDownloadedSize)
        val _tmpTotalSize: Long
        _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
        _item =
            InProgressVideoDB(_tmpDownloadId, _tmpUrl, _tmpThumb, _tmpFileName,
                _tmpDestinationDirectory, _tmpMimeType, _tmpHeaders_1, _tmpShowNotification,
                _tmpSupportChunks, _tmpStatus, _tmpDownloadedSize, _tmpTotalSize)
        _result.add(_item)
      }
      // The list is returned inside try, so finally still closes the statement once the list is
      // built.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query and mapping as the private getAllInProgressVideos helper, as a separate
   * copy. A change to the column mapping has to be made here, in that helper and in
   * getInProgressVideo, or the reads will disagree.
   */
  private fun getVideoListFlow(_connection: SQLiteConnection): List<InProgressVideoDB> {
    val _stmtSql: String = "SELECT * FROM InProgressVideoDB"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfDestinationDirectory: Int = getColumnIndexOrThrow(_stmt,
          "destinationDirectory")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfHeaders: Int = getColumnIndexOrThrow(_stmt, "headers")
      val _columnIndexOfShowNotification: Int = getColumnIndexOrThrow(_stmt, "showNotification")
      val _columnIndexOfSupportChunks: Int = getColumnIndexOrThrow(_stmt, "supportChunks")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_stmt, "downloadedSize")
      val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
      val _result: MutableList<InProgressVideoDB> = mutableListOf()
      while (_stmt.step()) {
        val _item: InProgressVideoDB
        val _tmpDownloadId: Long
        _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpThumb: String
        _tmpThumb = _stmt.getText(_columnIndexOfThumb)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        val _tmpDestinationDirectory: String
        _tmpDestinationDirectory = _stmt.getText(_columnIndexOfDestinationDirectory)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        val _tmpHeaders: String?
        if (_stmt.isNull(_columnIndexOfHeaders)) {
          _tmpHeaders = null
        } else {
          _tmpHeaders = _stmt.getText(_columnIndexOfHeaders)
        }
        val _tmpHeaders_1: Map<String, String>
        // Follows the same null-headers rule as the other reads: a NULL or JSON null value throws
        // IllegalStateException and fails the whole list.
        val _tmp_2: Map<String, String>? = __headersConverter.parseHeaders(_tmpHeaders)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
        } else {
          _tmpHeaders_1 = _tmp_2
        }
        val _tmpShowNotification: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShowNotification).toInt()
        _tmpShowNotification = _tmp != 0
        val _tmpSupportChunks: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfSupportChunks).toInt()
        _tmpSupportChunks = _tmp_1 != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpDownloadedSize: Long
        _tmpDownloadedSize = _stmt.getLong(_columnIndexOfDownloadedSize)
        val _tmpTotalSize: Long
        _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
        _item =
            InProgressVideoDB(_tmpDownloadId, _tmpUrl, _tmpThumb, _tmpFileName,
                _tmpDestinationDirectory, _tmpMimeType, _tmpHeaders_1, _tmpShowNotification,
                _tmpSupportChunks, _tmpStatus, _tmpDownloadedSize, _tmpTotalSize)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed here even when the headers check throws partway through the loop.
      _stmt.close()
    }
  }
}
