/*
 * Writes LottoDraw2 objects into the LottoDraw table. Room compiles createQuery and then calls
 * bind once per entity, so the placeholder order must match the column list.
 */
package app.lottery.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class LottoDrawInserter extends EntityInsertionAdapter<LottoDraw2> {
    public LottoDrawInserter(LottoDao lottoDao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a second insert with the same drawNumber replace the stored row instead
        // of failing on the primary key.
        return "INSERT OR REPLACE INTO `LottoDraw` (`drawNumber`,`drawDate`,`numbers`,`ballSet`,`machine`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, LottoDraw2 value) {
        // Each field binds NULL when absent; indexes 1 to 5 follow the column order drawNumber,
        // drawDate, numbers, ballSet, machine.
        if (value.drawNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.drawNumber);
        }
        if (value.drawDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.drawDate);
        }
        if (value.numbers == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.numbers);
        }
        if (value.ballSet == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.ballSet);
        }
        if (value.machine == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.machine);
        }
    }
}
