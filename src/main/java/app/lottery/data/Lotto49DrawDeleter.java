package app.lottery.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class Lotto49DrawDeleter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement that can be re-used.
     *
     * @param __db The database that will be used to create the statement.
     */
    public Lotto49DrawDeleter(Lotto49Dao dao, RoomDatabase __db) {
        super(__db);
    }

    /**
     * Returns the SQL statement that clears the Lotto49Draw table.
     */
    @Override
    public String createQuery() {
        // There is no WHERE clause, so every Lotto49Draw row is removed.
        return "DELETE FROM Lotto49Draw";
    }
}
