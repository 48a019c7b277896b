package app.lottery.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query closes its cursor and calls b() on its statement in finally, so both happen even when
 * reading throws.
 */
public final class LifeDrawDaoImpl implements LifeDrawDao {
    public final b.u.q database;

    public final b.u.b_2<LifeDraw> insertionAdapter;

    public LifeDrawDaoImpl(b.u.q database) {
        this.database = database;
        this.insertionAdapter = new LifeDrawInsertAdapter(LifeDrawDaoImpl.this, database);
        new LifeDrawDeleteStatement(LifeDrawDaoImpl.this, database);
    }

    /**
     * Returns the number of stored {@link LifeDraw} rows.
     */
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM LifeDraw";
        final b.u.s _statement = b.u.s.a(_sql, 0);
        this.database.b();
        final Cursor _cursor = b.u.b.b_2.a(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row; the 0 branch only covers a cursor with no rows.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }
    /**
     * Returns all draw numbers of {@link LifeDraw} in descending order.
     */
    public List<Integer> listDrawNumbers() {
        // drawNumber is INTEGER, so it sorts numerically: 10, 99, 100 come back as 100, 99, 10.
        final String _sql = "SELECT drawNumber FROM LifeDraw order by drawNumber desc";
        final b.u.s _statement = b.u.s.a(_sql, 0);
        this.database.b();
        final Cursor _cursor = b.u.b.b_2.a(this.database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // The isNull check keeps a NULL column as a null Integer instead of reading it as
                // a number.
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
            _statement.b();
        }
    }

    /**
     * Searches and returns the {@link LifeDraw} with the given draw number, or null if there is none.
     */
    public LifeDraw findByDrawNumber(Integer idx) {
        final String _sql = "SELECT * FROM LifeDraw WHERE drawNumber=?";
        final b.u.s _statement = b.u.s.a(_sql, 1);
        int _argIndex = 1;
        // A null idx binds NULL, which matches no row, so the result is null.
        if (idx == null) {
            _statement.a(_argIndex);
        } else {
            // The int is widened to long and written straight into slot 1 of the statement's value
            // arrays.
            long _drawNumberValue = idx.intValue();
            // binding type 2 marks a long argument
            _statement.g[_argIndex] = 2;
            _statement.c[_argIndex] = _drawNumberValue;
        }
        this.database.b();
        final Cursor _cursor = b.u.b.b_2.a(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDrawNumber = a.a.a.a.c_2.a(_cursor, "drawNumber");
            final int _cursorIndexOfDrawDate = a.a.a.a.c_2.a(_cursor, "drawDate");
            final int _cursorIndexOfNumbers = a.a.a.a.c_2.a(_cursor, "numbers");
            final int _cursorIndexOfBallSet = a.a.a.a.c_2.a(_cursor, "ballSet");
            final int _cursorIndexOfMachine = a.a.a.a.c_2.a(_cursor, "machine");
            final LifeDraw _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpDrawNumber;
                // The isNull check keeps a NULL key as null instead of reading it as a number.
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
            _statement.b();
        }
    }

}
