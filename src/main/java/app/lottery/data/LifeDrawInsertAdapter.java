package app.lottery.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class LifeDrawInsertAdapter extends EntityInsertionAdapter<LifeDraw>
{
    /**
     * Binds the values of an {@link LifeDraw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, LifeDraw entity) {
        // intValue() is only called after the null check, so a null drawNumber binds NULL instead
        // of throwing. Parameters 1 to 5 follow the column order in createQuery().
        if (entity.drawNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.drawNumber.intValue());
        }
        if (entity.drawDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.drawDate);
        }
        if (entity.numbers == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.numbers);
        }
        if (entity.ballSet == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.ballSet);
        }
        if (entity.machine == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.machine);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String createQuery() {
        // OR REPLACE overwrites a row with the same drawNumber. Matching is numeric, since the key
        // column is INTEGER.
        return "INSERT OR REPLACE INTO `LifeDraw` (`drawNumber`,`drawDate`,`numbers`,`ballSet`,`machine`) VALUES (?,?,?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public LifeDrawInsertAdapter(LifeDrawDaoImpl dao, RoomDatabase __db) {
        super(__db);


    }
}
