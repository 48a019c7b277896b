/*
 * Reads Lotto49Draw rows from a Room database with hand-built queries. It offers a single-row
 * lookup by draw date, the whole table newest first, and two lists of dates only. Every method
 * follows the same order of steps: acquire a pooled RoomSQLiteQuery, bind any argument, assert
 * that no suspending transaction is open, run it through DBUtil, map the rows, then close the
 * cursor and release the query in a finally block. The finally block means both are returned even
 * when a column lookup throws. The constructor also builds the insertion adapter and a
 * Lotto49DrawDeleter against the same database.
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

public final class Lotto49Dao implements Lotto49DaoApi {
    public final RoomDatabase database;
    /**
     * Created once in the constructor from Lotto49DrawInserter and bound to the same database as
     * the queries.
     */
    public final EntityInsertionAdapter<Lotto49Draw> insertionAdapter;

    public Lotto49Dao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new Lotto49DrawInserter(this, database);
        new Lotto49DrawDeleter(this, database);
    }

    public Lotto49Draw findByDrawDate(String drawDate) {
        // The second argument is the number of placeholders, 1 here, and it must match the bind
        // index used just below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Lotto49Draw WHERE drawDate=?", 1);
        // A null date binds SQL NULL, and drawDate = NULL is never true in SQL, so that lookup
        // finds no row and returns null.
        if (drawDate == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, drawDate);
        }
        // Fails fast if a suspending transaction is open on this database, since this blocking
        // read cannot take part in it.
        database.assertNotSuspendingTransaction();
        Lotto49Draw draw = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are resolved by name, so a missing column throws instead of silently reading
            // the wrong field.
            int drawDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawDate");
            int lunchNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lunchNumbers");
            int teaNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teaNumbers");
            // drawDate is the primary key, so at most one row matches; with no row, draw stays
            // null and null is returned.
            if (cursor.moveToFirst()) {
                String date = cursor.getString(drawDateIndex);
                String lunchNumbers = cursor.getString(lunchNumbersIndex);
                String teaNumbers = cursor.getString(teaNumbersIndex);
                draw = new Lotto49Draw(date, lunchNumbers, teaNumbers);
            }
        } finally {
            // release hands the query back to Room's pool, so it must not be touched after this
            // point.
            cursor.close();
            query.release();
        }
        return draw;
    }

    public List<Lotto49Draw> getAllDraws() {
        // desc sorts by the stored drawDate text, largest string first; an empty table gives an
        // empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Lotto49Draw order by drawDate desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Lotto49Draw> draws;
        try {
            int drawDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawDate");
            int lunchNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lunchNumbers");
            int teaNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teaNumbers");
            // Presized from getCount(); moveToNext starts before the first row, so the loop visits
            // each row exactly once.
            draws = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String date = cursor.getString(drawDateIndex);
                String lunchNumbers = cursor.getString(lunchNumbersIndex);
                String teaNumbers = cursor.getString(teaNumbersIndex);
                draws.add(new Lotto49Draw(date, lunchNumbers, teaNumbers));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return draws;
    }

    public List<String> getAllDrawDates() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT drawDate FROM Lotto49Draw order by drawDate desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<String> dates;
        try {
            // Only drawDate is selected, so it is always at column index 0.
            dates = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                dates.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return dates;
    }

    public List<String> getDrawDatesWithNumbers() {
        // Keeps only rows whose lunchNumbers and teaNumbers both differ from the empty string;
        // rows holding NULL in either column drop out too, because a comparison with NULL is not
        // true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT drawDate FROM Lotto49Draw WHERE lunchNumbers != \"\" AND teaNumbers != \"\" order by drawDate desc",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<String> dates;
        try {
            dates = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                dates.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return dates;
    }
}
