package app.lottery.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class LifeDrawDeleteStatement extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement that can be re-used.
     *
     * @param __db The database that will be used to create the statement.
     */
    public LifeDrawDeleteStatement(LifeDrawDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    /**
     * Returns the SQL statement that clears the LifeDraw table.
     */
    @Override
    public String createQuery() {
        // There is no WHERE clause, so every LifeDraw row is removed.
        return "DELETE FROM LifeDraw";
    }
}
