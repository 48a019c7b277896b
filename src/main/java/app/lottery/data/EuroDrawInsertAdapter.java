package app.lottery.data;

public class EuroDrawInsertAdapter extends b.u.b_2<EuroDraw>
{
    /**
     * Binds the values of an {@link EuroDraw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void a(b.w.a.f_2 statement, EuroDraw entity) {
        // Parameters 1 to 4 follow the column order in c(), and a null field binds SQL NULL.
        // drawNumber is NOT NULL in the table, so it needs a value.
        if (entity.drawNumber == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.drawNumber);
        }
        if (entity.drawDate == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.drawDate);
        }
        if (entity.numbers == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.numbers);
        }
        if (entity.maker == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.maker);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String c() {
        // OR REPLACE makes an existing drawNumber overwrite its row instead of failing.
        return "INSERT OR REPLACE INTO `EuroDraw` (`drawNumber`,`drawDate`,`numbers`,`maker`) VALUES (?,?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public EuroDrawInsertAdapter(EuroDrawDaoImpl EuroDrawDaoImpl, b.u.q __db) {
        super(__db);


    }
}
