/*
 * Inserts one entity per call using a subclass-supplied SQL statement and parameter binder. Both
 * insert methods prepare createQuery() on the connection, let bind fill the parameters, step once
 * and close the statement through use. A null entity is skipped.
 */
package app.room

import androidx.room.util.i_2
import executors.ExecutorConfig.ExecutorHolder
import sqlite.Connection
import sqlite.Statement

public abstract class EntityInsertAdapter<T>() {

    /**
     * variant is accepted but not stored or used.
     */
    public constructor(variant: Int) : this()

    public abstract fun createQuery(): String

    public abstract fun bind(statement: Statement, entity: T & Any)

    public fun insert(connection: Connection, entity: T?) {
        if (entity == null) {
            return
        }
        connection.prepare(this.createQuery()).use { statement ->
            this.bind(statement, entity)
            statement.step()
        }
    }

    public fun insertAndReturnId(connection: Connection, entity: T?): Long {
        if (entity == null) {
            // Returns -1 for a null entity, the same value as an insert that changed no row.
            return -1L
        }
        connection.prepare(this.createQuery()).use { statement ->
            this.bind(statement, entity)
            statement.step()
        }
        // Only ask for the row id when the insert actually changed a row.
        if (i_2.i(connection) == 0) {
            return -1L
        }
        // last_insert_rowid() belongs to the connection, so it has to be read on the same
        // connection right after the insert.
        return connection.prepare("SELECT last_insert_rowid()").use { statement ->
            statement.step()
            statement.getLong(0)
        }
    }

    public companion object {
        @JvmField
        @Volatile
        public var executorHolder: ExecutorHolder? = null
    }
}
