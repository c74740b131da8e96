package download.db

import android.database.SQLException
import androidx.datastore.preferences.protobuf.m_2
import androidx.room.u
import androidx.room.util.a_2
import androidx.room.util.j_2
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB

/**
 * Maps InProgressVideoDB rows by hand-written SQL; every column list here must stay in step with
 * the entity's twelve fields.
 */
class InProgressVideoDaoImpl(private val __db: u) : InProgressVideoDao {
  private val __headersConverter: HeadersConverter = HeadersConverter()

  /**
   * Holds the INSERT statement and the UPDATE statement keyed on downloadId; insertVideo tries the
   * first and falls back to the second.
   */
  private val __upsertAdapterOfInProgressVideoDB: androidx.room.d_2<InProgressVideoDB> = androidx.room.d_2(object :
      aa.d_2<InProgressVideoDB>() {
    // Plain INSERT with no OR REPLACE, so a conflicting key makes it fail, and insertVideo relies
    // on that failure to switch to the update.
    protected override fun b(): String = "INSERT INTO `InProgressVideoDB` (`downloadId`,`url`,`thumb`,`fileName`,`destinationDirectory`,`mimeType`,`headers`,`showNotification`,`supportChunks`,`status`,`downloadedSize`,`totalSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun a(
      statement: p4.c_2,
      entity: InProgressVideoDB,
    ) {
      // Positions 1 to 12 follow the column order in the INSERT text; moving a column there means
      // moving its index here too.
      statement.c(1, entity.downloadId)
      statement.G(2, entity.url)
      statement.G(3, entity.thumb)
      statement.G(4, entity.fileName)
      statement.G(5, entity.destinationDirectory)
      statement.G(6, entity.mimeType)
      // Headers are stored as Gson JSON text, for example {"Referer":"x"}, and are parsed back
      // with the same Gson instance on read.
      val _tmpHeaders: String? = __headersConverter.gson.toJson(entity.headers)
      if (_tmpHeaders == null) {
        statement.g(7)
      } else {
        statement.G(7, _tmpHeaders)
      }
      // Booleans are stored as 0 or 1; reads treat any nonzero value as true.
      val _tmp: Int = if (entity.showNotification) 1 else 0
      statement.c(8, _tmp.toLong())
      val _tmp_1: Int = if (entity.supportChunks) 1 else 0
      statement.c(9, _tmp_1.toLong())
      statement.G(10, entity.status)
      statement.c(11, entity.downloadedSize)
      statement.c(12, entity.totalSize)
    }
  }, object : m_2<InProgressVideoDB>(1) {
    // The WHERE key is the same downloadId written to column 1, so an update never changes a row's
    // key.
    protected override fun h(): String = "UPDATE `InProgressVideoDB` SET `downloadId` = ?,`url` = ?,`thumb` = ?,`fileName` = ?,`destinationDirectory` = ?,`mimeType` = ?,`headers` = ?,`showNotification` = ?,`supportChunks` = ?,`status` = ?,`downloadedSize` = ?,`totalSize` = ? WHERE `downloadId` = ?"

    protected override fun e(
      statement: p4.c_2,
      entity: InProgressVideoDB,
    ) {
      statement.c(1, entity.downloadId)
      statement.G(2, entity.url)
      statement.G(3, entity.thumb)
      statement.G(4, entity.fileName)
      statement.G(5, entity.destinationDirectory)
      statement.G(6, entity.mimeType)
      val _tmpHeaders: String? = __headersConverter.gson.toJson(entity.headers)
      if (_tmpHeaders == null) {
        statement.g(7)
      } else {
        statement.G(7, _tmpHeaders)
      }
      val _tmp: Int = if (entity.showNotification) 1 else 0
      statement.c(8, _tmp.toLong())
      val _tmp_1: Int = if (entity.supportChunks) 1 else 0
      statement.c(9, _tmp_1.toLong())
      statement.G(10, entity.status)
      statement.c(11, entity.downloadedSize)
      statement.c(12, entity.totalSize)
      // Position 13 is the WHERE placeholder; for id 42, positions 1 and 13 both carry 42.
      statement.c(13, entity.downloadId)
    }
  })

  override fun getAllInProgressVideos(): List<InProgressVideoDB> {
    return a_2.c(__db, true, false) { _connection: p4.a_2 -> getAllInProgressVideos(_connection) }  }

  override suspend fun getVideoList(): List<InProgressVideoDB> = a_2.d(__db, true, false) { _connection: p4.a_2 ->
      getAllInProgressVideos(_connection) }

  /**
   * Returns null when no row has this downloadId.
   */
  override suspend fun getInProgressVideo(downloadId: Long): InProgressVideoDB? = a_2.d(__db, true, false) {_connection: p4.a_2 ->
      val _stmtSql: String = "SELECT * FROM InProgressVideoDB WHERE downloadId=?"
      val _stmt: p4.c_2 = _connection.J0(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.c(_argIndex, downloadId)
        val _columnIndexOfDownloadId: Int = j_2.k(_stmt, "downloadId")
        val _columnIndexOfUrl: Int = j_2.k(_stmt, "url")
        val _columnIndexOfThumb: Int = j_2.k(_stmt, "thumb")
        val _columnIndexOfFileName: Int = j_2.k(_stmt, "fileName")
        val _columnIndexOfDestinationDirectory: Int = j_2.k(_stmt,
            "destinationDirectory")
        val _columnIndexOfMimeType: Int = j_2.k(_stmt, "mimeType")
        val _columnIndexOfHeaders: Int = j_2.k(_stmt, "headers")
        val _columnIndexOfShowNotification: Int = j_2.k(_stmt, "showNotification")
        val _columnIndexOfSupportChunks: Int = j_2.k(_stmt, "supportChunks")
        val _columnIndexOfStatus: Int = j_2.k(_stmt, "status")
        val _columnIndexOfDownloadedSize: Int = j_2.k(_stmt, "downloadedSize")
        val _columnIndexOfTotalSize: Int = j_2.k(_stmt, "totalSize")
        val _result: InProgressVideoDB?
        if (_stmt.E0()) {
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpUrl: String
          _tmpUrl = _stmt.t0(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.t0(_columnIndexOfThumb)
          val _tmpFileName: String
          _tmpFileName = _stmt.t0(_columnIndexOfFileName)
          val _tmpDestinationDirectory: String
          _tmpDestinationDirectory = _stmt.t0(_columnIndexOfDestinationDirectory)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.t0(_columnIndexOfMimeType)
          val _tmpHeaders: String?
          if (_stmt.isNull(_columnIndexOfHeaders)) {
            _tmpHeaders = null
          } else {
            _tmpHeaders = _stmt.t0(_columnIndexOfHeaders)
          }
          val _tmpHeaders_1: Map<String, String>
          // A NULL or JSON null headers value parses to null, and error() then throws
          // IllegalStateException instead of returning a row.
          val _tmp_2: Map<String, String>? = __headersConverter.parseHeaders(_tmpHeaders)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpHeaders_1 = _tmp_2
          }
          val _tmpShowNotification: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, so a stored 2 also means true.
          _tmp = _stmt.getLong(_columnIndexOfShowNotification).toInt()
          _tmpShowNotification = _tmp != 0
          val _tmpSupportChunks: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSupportChunks).toInt()
          _tmpSupportChunks = _tmp_1 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.t0(_columnIndexOfStatus)
          val _tmpDownloadedSize: Long
          _tmpDownloadedSize = _stmt.getLong(_columnIndexOfDownloadedSize)
          val _tmpTotalSize: Long
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
          _result =
              InProgressVideoDB(_tmpDownloadId, _tmpUrl, _tmpThumb, _tmpFileName,
                  _tmpDestinationDirectory, _tmpMimeType, _tmpHeaders_1, _tmpShowNotification,
                  _tmpSupportChunks, _tmpStatus, _tmpDownloadedSize, _tmpTotalSize)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when mapping a row throws.
        _stmt.close()
      }
    }

    override suspend fun insertVideo(video: InProgressVideoDB) {
        a_2.d(__db, false, true) { _connection: p4.a_2 ->
            // Insert first; on a uniqueness conflict fall back to updating the existing row
            try {
                __upsertAdapterOfInProgressVideoDB.a.c(_connection, video)
            } catch (e: SQLException) {
                // An exception with no message cannot be classified, so it is rethrown unchanged.
                val message = e.message ?: throw e
                // Only a message mentioning "unique" or containing one of these two codes leads to
                // the update; every other failure propagates.
                if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) {
                    throw e
                }
                // Overwrites every column of the existing row that has this downloadId.
                __upsertAdapterOfInProgressVideoDB.b.k(_connection, video)
            }
        }
    }


    /**
     * Deleting an id with no matching row changes nothing and does not throw.
     */
    override suspend fun deleteVideo(downloadId: String) {
        a_2.d(__db, false, true) { _connection: p4.a_2 ->
            val _stmt: p4.c_2 = _connection.J0("DELETE FROM InProgressVideoDB WHERE downloadId = ?")
            try {
                _stmt.G(1, downloadId)
                _stmt.E0()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getVideoListFlow(): List<InProgressVideoDB> = a_2.d(__db, true, false) { _connection: p4.a_2 ->
        getVideoListFlow(_connection) }

  /**
   * Shared by getAllInProgressVideos and getVideoList; an empty table gives an empty list.
   */
  private fun getAllInProgressVideos(_connection: p4.a_2): List<InProgressVideoDB> {
    val _stmtSql: String = "SELECT * FROM InProgressVideoDB"
    val _stmt: p4.c_2 = _connection.J0(_stmtSql)
    try {
      val _columnIndexOfDownloadId: Int = j_2.k(_stmt, "downloadId")
      val _columnIndexOfUrl: Int = j_2.k(_stmt, "url")
      val _columnIndexOfThumb: Int = j_2.k(_stmt, "thumb")
      val _columnIndexOfFileName: Int = j_2.k(_stmt, "fileName")
      val _columnIndexOfDestinationDirectory: Int = j_2.k(_stmt,
          "destinationDirectory")
      val _columnIndexOfMimeType: Int = j_2.k(_stmt, "mimeType")
      val _columnIndexOfHeaders: Int = j_2.k(_stmt, "headers")
      val _columnIndexOfShowNotification: Int = j_2.k(_stmt, "showNotification")
      val _columnIndexOfSupportChunks: Int = j_2.k(_stmt, "supportChunks")
      val _columnIndexOfStatus: Int = j_2.k(_stmt, "status")
      val _columnIndexOfDownloadedSize: Int = j_2.k(_stmt, "downloadedSize")
      val _columnIndexOfTotalSize: Int = j_2.k(_stmt, "totalSize")
      val _result: MutableList<InProgressVideoDB> = mutableListOf()
      // Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
      while (_stmt.E0()) {
        val _item: InProgressVideoDB
        val _tmpDownloadId: Long
        _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
        val _tmpUrl: String
        _tmpUrl = _stmt.t0(_columnIndexOfUrl)
        val _tmpThumb: String
        _tmpThumb = _stmt.t0(_columnIndexOfThumb)
        val _tmpFileName: String
        _tmpFileName = _stmt.t0(_columnIndexOfFileName)
        val _tmpDestinationDirectory: String
        _tmpDestinationDirectory = _stmt.t0(_columnIndexOfDestinationDirectory)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.t0(_columnIndexOfMimeType)
        val _tmpHeaders: String?
        if (_stmt.isNull(_columnIndexOfHeaders)) {
          _tmpHeaders = null
        } else {
          _tmpHeaders = _stmt.t0(_columnIndexOfHeaders)
        }
        val _tmpHeaders_1: Map<String, String>
        // One row with NULL headers makes the whole list read throw, not just that row.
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
        _tmpStatus = _stmt.t0(_columnIndexOfStatus)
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
      _stmt.close()
    }
  }

  /**
   * Same mapping as getAllInProgressVideos; a column change must be made here, there, and in
   * getInProgressVideo.
   */
  private fun getVideoListFlow(_connection: p4.a_2): List<InProgressVideoDB> {
    val _stmtSql: String = "SELECT * FROM InProgressVideoDB"
    val _stmt: p4.c_2 = _connection.J0(_stmtSql)
    try {
      val _columnIndexOfDownloadId: Int = j_2.k(_stmt, "downloadId")
      val _columnIndexOfUrl: Int = j_2.k(_stmt, "url")
      val _columnIndexOfThumb: Int = j_2.k(_stmt, "thumb")
      val _columnIndexOfFileName: Int = j_2.k(_stmt, "fileName")
      val _columnIndexOfDestinationDirectory: Int = j_2.k(_stmt,
          "destinationDirectory")
      val _columnIndexOfMimeType: Int = j_2.k(_stmt, "mimeType")
      val _columnIndexOfHeaders: Int = j_2.k(_stmt, "headers")
      val _columnIndexOfShowNotification: Int = j_2.k(_stmt, "showNotification")
      val _columnIndexOfSupportChunks: Int = j_2.k(_stmt, "supportChunks")
      val _columnIndexOfStatus: Int = j_2.k(_stmt, "status")
      val _columnIndexOfDownloadedSize: Int = j_2.k(_stmt, "downloadedSize")
      val _columnIndexOfTotalSize: Int = j_2.k(_stmt, "totalSize")
      val _result: MutableList<InProgressVideoDB> = mutableListOf()
      while (_stmt.E0()) {
        val _item: InProgressVideoDB
        val _tmpDownloadId: Long
        _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
        val _tmpUrl: String
        _tmpUrl = _stmt.t0(_columnIndexOfUrl)
        val _tmpThumb: String
        _tmpThumb = _stmt.t0(_columnIndexOfThumb)
        val _tmpFileName: String
        _tmpFileName = _stmt.t0(_columnIndexOfFileName)
        val _tmpDestinationDirectory: String
        _tmpDestinationDirectory = _stmt.t0(_columnIndexOfDestinationDirectory)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.t0(_columnIndexOfMimeType)
        val _tmpHeaders: String?
        if (_stmt.isNull(_columnIndexOfHeaders)) {
          _tmpHeaders = null
        } else {
          _tmpHeaders = _stmt.t0(_columnIndexOfHeaders)
        }
        val _tmpHeaders_1: Map<String, String>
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
        _tmpStatus = _stmt.t0(_columnIndexOfStatus)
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
      _stmt.close()
    }
  }
}
