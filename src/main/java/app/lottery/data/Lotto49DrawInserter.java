package app.lottery.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class Lotto49DrawInserter extends EntityInsertionAdapter<Lotto49Draw>
{

    /**
     * Binds the values of an {@link Lotto49Draw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Lotto49Draw entity) {
        // drawDate is the table's key, so storing a second draw with the same date replaces the
        // first. Parameters 1 to 3 follow the column order in createQuery().
        if (entity.drawDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.drawDate);
        }
        if (entity.lunchNumbers == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.lunchNumbers);
        }
        if (entity.teaNumbers == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.teaNumbers);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String createQuery() {
        // OR REPLACE overwrites an existing drawDate row instead of failing.
        return "INSERT OR REPLACE INTO `Lotto49Draw` (`drawDate`,`lunchNumbers`,`teaNumbers`) VALUES (?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public Lotto49DrawInserter(Lotto49Dao dao, RoomDatabase __db) {
        super(__db);

    }
}
