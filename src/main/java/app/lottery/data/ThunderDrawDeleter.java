/*
 * Shared Room statement that removes every row of ThunderDraw; it is compiled once from
 * createQuery and reused across calls.
 */
package app.lottery.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ThunderDrawDeleter extends SharedSQLiteStatement {
    public ThunderDrawDeleter(ThunderDao thunderDao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ThunderDraw";
    }

}
