/*
 * Reusable Room statement that deletes every row of LottoDraw; SharedSQLiteStatement compiles
 * createQuery once and reuses it across calls.
 */
package app.lottery.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class LottoDrawDeleter extends SharedSQLiteStatement {
    public LottoDrawDeleter(LottoDao lottoDao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM LottoDraw";
    }

}
