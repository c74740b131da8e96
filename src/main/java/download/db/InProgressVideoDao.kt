/*
 * Declares the Room queries for the InProgressVideoDB table: whole-table reads in blocking and
 * suspending forms, a lookup by downloadId, an upsert and a delete by downloadId.
 * InProgressVideoDaoImpl supplies the method bodies.
 */
package download.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB

@Dao
interface InProgressVideoDao{
    @Query("SELECT * FROM InProgressVideoDB")
    fun getAllInProgressVideos() : List<InProgressVideoDB>

    @Query("SELECT * FROM InProgressVideoDB")
    suspend fun getVideoList() : List<InProgressVideoDB>

    /**
     * Returns null when no row has that downloadId.
     */
    @Query("SELECT * FROM InProgressVideoDB WHERE downloadId=:downloadId")
    suspend fun getInProgressVideo(downloadId : Long) : InProgressVideoDB?


    @Upsert
    suspend fun insertVideo(progressVideoDB : InProgressVideoDB)

    @Query("DELETE FROM InProgressVideoDB WHERE downloadId = :downloadId")
    suspend fun deleteVideo(downloadId: String)

     @Query("SELECT * FROM InProgressVideoDB")
     suspend fun getVideoListFlow() : List<InProgressVideoDB>

}
