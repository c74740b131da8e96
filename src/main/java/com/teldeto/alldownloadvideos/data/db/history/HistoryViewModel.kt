/*
 * Runs each HistoryDao call in a coroutine on viewModelScope with the injected dispatcher, so
 * callers never wait on the database. Inserts, deletes and date-time updates are fire-and-forget,
 * while lookups by id or url pass their result to a callback. Every DAO exception is caught and
 * dropped, so a failed lookup does not invoke its callback at all. Pending work is cancelled when
 * the ViewModel is cleared.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel @Inject constructor(
    val historyTableDao: HistoryDao,
    private val coroutineDispatcher : CoroutineDispatcher
)
    : ViewModel() {

    fun insert(table: HistoryTable){
        viewModelScope.launch (coroutineDispatcher){
            try {
                historyTableDao.insert(table)
            }catch (_:Exception){
            }
        }
    }



    /**
     * The result comes back through the callback rather than a return value, and can be null,
     * since callback takes a nullable HistoryTable.
     */
    fun getItemById(id : Long , callback : (table : HistoryTable?)-> Unit){
        viewModelScope.launch (coroutineDispatcher){
            try {
                val item = historyTableDao.findById(id)
                // The callback is delivered on the main thread
                withContext(Dispatchers.Main){
                    // An exception thrown by the callback itself is also caught below.
                    callback(item)
                }
            }catch (_: Exception){
            }
        }
    }

    fun getItemByUrl(url : String , callback : (table: HistoryTable?)-> Unit){
        viewModelScope.launch (coroutineDispatcher){
            try {
                val item = historyTableDao.findByUrl(url)
                // The callback is delivered on the main thread
                withContext(Dispatchers.Main){
                    callback(item)
                }
            }catch (_ : Exception){
            }
        }
    }

    fun deleteAll(){
        viewModelScope.launch (coroutineDispatcher){
            try {
                historyTableDao.clearAll()
            }catch (_:Exception){
            }
        }
    }

    fun deleteRow(id : Long){
        viewModelScope.launch (coroutineDispatcher){
            try {
                historyTableDao.deleteById(id)
            }catch (_:Exception){
            }
        }
    }

    /**
     * Arguments reach updateDateTime in the order dateTime, then id.
     */
    fun updateDateTimeIfHistoryExist(dateTime : Long , id : Long) {
        viewModelScope.launch (coroutineDispatcher){
            try {
                historyTableDao.updateDateTime(dateTime , id)
            }catch (_:Exception){
            }
        }
    }


}
