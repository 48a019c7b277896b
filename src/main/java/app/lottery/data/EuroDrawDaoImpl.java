/*
 * Runs Room reads and a delete against the EuroDraw table, all through the one RoomDatabase given
 * to the constructor. Each read acquires a pooled RoomSQLiteQuery and asserts it is not in a
 * suspending transaction. It then opens a cursor with DBUtil.query and maps the rows to its
 * result. deleteAll reuses one compiled DELETE held in deleteStatement.
 */
package app.lottery.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query closes its cursor and releases its statement in finally, so both happen even when
 * reading throws.
 */
public final class EuroDrawDaoImpl implements EuroDrawDao {
    public final RoomDatabase database;

    /**
     * Built on the same database; its statement is INSERT OR REPLACE, so writing a draw whose
     * drawNumber is already stored replaces that row.
     */
    public final EntityInsertionAdapter<EuroDraw> insertionAdapter;

    /**
     * Holds the compiled DELETE FROM EuroDraw so deleteAll can acquire it instead of preparing it
     * on each call; every acquire needs a matching release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public EuroDrawDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EuroDrawInsertAdapter(EuroDrawDaoImpl.this, database);
        this.deleteStatement = new EuroDrawDeleteStatement(EuroDrawDaoImpl.this, database);
    }

    /**
     * Returns the number of stored {@link EuroDraw} rows.
     */
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM EuroDraw";
        // The second argument is the number of bind slots, zero here; release() in finally hands
        // the query back to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, so an empty table gives 0 here; the
            // else is reached only with an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Returns all draw numbers of {@link EuroDraw} in descending order.
     */
    public List<String> listDrawNumbers() {
        // drawNumber is TEXT, so the descending order compares strings: "9", "10" and "100" come
        // back as "9", "100", "10".
        final String _sql = "SELECT drawNumber FROM EuroDraw order by drawNumber desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches and returns the {@link EuroDraw} with the given draw number, or null if there is none.
     */
    public EuroDraw findByDrawNumber(String idx) {
        final String _sql = "SELECT * FROM EuroDraw WHERE drawNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null idx binds NULL, and drawNumber=NULL is never true in SQL, so the method then
        // returns null.
        if (idx == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idx);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name rather than position, so SELECT * works whatever the
            // column order; a missing column throws here before any row is read.
            final int _cursorIndexOfDrawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "drawNumber");
            final int _cursorIndexOfDrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDate");
            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
            final int _cursorIndexOfMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "maker");
            final EuroDraw _result;
            // drawNumber is the primary key, so at most one row matches.
            if (_cursor.moveToFirst()) {
                final String _tmpDrawNumber = _cursor.getString(_cursorIndexOfDrawNumber);
                final String _tmpDrawDate = _cursor.getString(_cursorIndexOfDrawDate);
                final String _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
                final String _tmpMaker = _cursor.getString(_cursorIndexOfMaker);
                _result = new EuroDraw(_tmpDrawNumber,_tmpDrawDate,_tmpNumbers,_tmpMaker);

            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes every {@link EuroDraw} row in one transaction.
     */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in finally after it ends, so the
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete succeeded; otherwise endTransaction rolls back and the
            // rows remain.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }
}
