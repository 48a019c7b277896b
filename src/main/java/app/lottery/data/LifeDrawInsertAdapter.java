package app.lottery.data;

public class LifeDrawInsertAdapter extends b.u.b_2<LifeDraw>
{
    /**
     * Binds the values of an {@link LifeDraw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void a(b.w.a.f_2 statement, LifeDraw entity) {
        // intValue() is only called after the null check, so a null drawNumber binds NULL instead
        // of throwing. Parameters 1 to 5 follow the column order in c().
        if (entity.drawNumber == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.drawNumber.intValue());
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
        if (entity.ballSet == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.ballSet);
        }
        if (entity.machine == null) {
            statement.a(5);
        } else {
            statement.a(5, entity.machine);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String c() {
        // OR REPLACE overwrites a row with the same drawNumber. Matching is numeric, since the key
        // column is INTEGER.
        return "INSERT OR REPLACE INTO `LifeDraw` (`drawNumber`,`drawDate`,`numbers`,`ballSet`,`machine`) VALUES (?,?,?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public LifeDrawInsertAdapter(LifeDrawDaoImpl LifeDrawDaoImpl, b.u.q __db) {
        super(__db);


    }
}
