/*
 * Reads the ThunderDraw table into LottoDraw objects: a row count, a lookup by draw number, and
 * all draw numbers in descending order. Every method takes a pooled query and checks that no
 * suspending transaction is open. It runs the query with DBUtil and frees both the cursor and the
 * query in finally. The constructor attaches a ThunderDrawInserter and a ThunderDrawDeleter to the
 * same database.
 */
package app.lottery.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class ThunderDao implements ThunderDaoApi {
    public final RoomDatabase database;
    /**
     * Comes from ThunderDrawInserter, whose INSERT OR REPLACE overwrites a row that already has
     * the same drawNumber.
     */
    public final EntityInsertionAdapter<LottoDraw> insertionAdapter;

    public ThunderDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new ThunderDrawInserter(this, database);
        new ThunderDrawDeleter(this, database);
    }

    public int count() {
        // Returned only if the cursor has no first row; COUNT(*) over a whole table always
        // produces one row.
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ThunderDraw", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The finally block still runs after this return, closing the cursor and releasing the
            // query.
            return cursor.moveToFirst() ? cursor.getInt(0) : count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public LottoDraw findByNumber(String drawNumber) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ThunderDraw WHERE drawNumber=?", 1);
        // Binding NULL for a null number matches nothing in SQL, so the result is then null.
        if (drawNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, drawNumber);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        LottoDraw draw;
        try {
            int drawNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawNumber");
            int drawDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawDate");
            int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numbers");
            int ballSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ballSet");
            int machineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "machine");
            // A lookup by key yields at most one row; an empty cursor makes the method return
            // null.
            if (cursor.moveToFirst()) {
                String number = cursor.getString(drawNumberIndex);
                String drawDate = cursor.getString(drawDateIndex);
                String numbers = cursor.getString(numbersIndex);
                String ballSet = cursor.getString(ballSetIndex);
                String machine = cursor.getString(machineIndex);
                draw = new LottoDraw(number, drawDate, numbers, ballSet, machine);
            } else {
                draw = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return draw;
    }

    public List<String> getAllNumbers() {
        // The ordering compares drawNumber as text, so for example '99' is listed ahead of '100'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT drawNumber FROM ThunderDraw order by drawNumber desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<String> numbers;
        try {
            numbers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return numbers;
    }
}
