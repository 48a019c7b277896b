/*
 * Runs Room reads against the LifeDraw table, whose drawNumber is an INTEGER key held as a boxed
 * Integer. count, listDrawNumbers and findByDrawNumber each acquire a pooled RoomSQLiteQuery and
 * assert they are not inside a suspending transaction. Each then reads through DBUtil.query and
 * maps the cursor rows, with NULL checks turning database NULLs into Java null.
 */
package app.lottery.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query closes its cursor and releases its statement in finally, so both happen even when
 * reading throws.
 */
public final class LifeDrawDaoImpl implements LifeDrawDao {
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE adapter on the same database; storing a draw whose drawNumber already
     * exists replaces that row.
     */
    public final EntityInsertionAdapter<LifeDraw> insertionAdapter;

    public LifeDrawDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LifeDrawInsertAdapter(LifeDrawDaoImpl.this, database);
        new LifeDrawDeleteStatement(LifeDrawDaoImpl.this, database);
    }

    /**
     * Returns the number of stored {@link LifeDraw} rows.
     */
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM LifeDraw";
        // Zero bind slots; release() in finally returns the query to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, giving 0; the else only covers an
            // empty cursor.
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
     * Returns all draw numbers of {@link LifeDraw} in descending order.
     */
    public List<Integer> listDrawNumbers() {
        // drawNumber is INTEGER, so descending order is numeric: 9, 10 and 100 come back as 100,
        // 10, 9, unlike the string order used for EuroDraw.
        final String _sql = "SELECT drawNumber FROM LifeDraw order by drawNumber desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // Checked first because getInt cannot return null; a NULL value stays null in the
                // list instead of becoming a number.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches and returns the {@link LifeDraw} with the given draw number, or null if there is none.
     */
    public LifeDraw findByDrawNumber(Integer idx) {
        final String _sql = "SELECT * FROM LifeDraw WHERE drawNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null idx binds NULL, and drawNumber=NULL matches no row in SQL, so the result is null.
        if (idx == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The int is widened to long and bound to slot 1 of the statement.
            long _drawNumberValue = idx.intValue();
            _statement.bindLong(_argIndex, _drawNumberValue);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in SELECT * does not matter; a missing
            // column throws before any row is read.
            final int _cursorIndexOfDrawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "drawNumber");
            final int _cursorIndexOfDrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDate");
            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
            final int _cursorIndexOfBallSet = CursorUtil.getColumnIndexOrThrow(_cursor, "ballSet");
            final int _cursorIndexOfMachine = CursorUtil.getColumnIndexOrThrow(_cursor, "machine");
            final LifeDraw _result;
            // At most one row matches the primary key, and only the first is read.
            if (_cursor.moveToFirst()) {
                final Integer _tmpDrawNumber;
                // Same NULL check as in listDrawNumbers, so a NULL key becomes a null Integer
                // rather than a number.
                if (_cursor.isNull(_cursorIndexOfDrawNumber)) {
                    _tmpDrawNumber = null;
                } else {
                    _tmpDrawNumber = _cursor.getInt(_cursorIndexOfDrawNumber);
                }

                final String _tmpDrawDate = _cursor.getString(_cursorIndexOfDrawDate);
                final String _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
                final String _tmpBallSet = _cursor.getString(_cursorIndexOfBallSet);
                final String _tmpMachine = _cursor.getString(_cursorIndexOfMachine);
                _result = new LifeDraw(_tmpDrawNumber,_tmpDrawDate,_tmpNumbers,_tmpBallSet,_tmpMachine);

            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
