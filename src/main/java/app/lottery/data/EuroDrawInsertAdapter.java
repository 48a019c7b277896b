package app.lottery.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EuroDrawInsertAdapter extends EntityInsertionAdapter<EuroDraw>
{
    /**
     * Binds the values of an {@link EuroDraw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, EuroDraw entity) {
        // Parameters 1 to 4 follow the column order in createQuery(), and a null field binds SQL NULL.
        // drawNumber is NOT NULL in the table, so it needs a value.
        if (entity.drawNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.drawNumber);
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
        if (entity.maker == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.maker);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String createQuery() {
        // OR REPLACE makes an existing drawNumber overwrite its row instead of failing.
        return "INSERT OR REPLACE INTO `EuroDraw` (`drawNumber`,`drawDate`,`numbers`,`maker`) VALUES (?,?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public EuroDrawInsertAdapter(EuroDrawDaoImpl dao, RoomDatabase __db) {
        super(__db);


    }
}
