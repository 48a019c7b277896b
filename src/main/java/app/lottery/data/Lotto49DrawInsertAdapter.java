package app.lottery.data;

public class Lotto49DrawInsertAdapter extends b.u.b_2<Lotto49Draw>
{

    /**
     * Binds the values of an {@link Lotto49Draw} to the parameters of the SQL insert statement.
     *
     * @param statement The SQL insert statement to bind the values onto.
     * @param entity    The entity which values should be bound.
     */
    @Override
    public void a(b.w.a.f_2 statement, Lotto49Draw entity) {
        // drawDate is the table's key, so storing a second draw with the same date replaces the
        // first. Parameters 1 to 3 follow the column order in c().
        if (entity.drawDate == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.drawDate);
        }
        if (entity.lunchNumbers == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.lunchNumbers);
        }
        if (entity.teaNumbers == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.teaNumbers);
        }
    }

    /**
     * Creates the query for insertion.
     *
     * @return The SQL insert query.
     */
    @Override
    public String c() {
        // OR REPLACE overwrites an existing drawDate row instead of failing.
        return "INSERT OR REPLACE INTO `Lotto49Draw` (`drawDate`,`lunchNumbers`,`teaNumbers`) VALUES (?,?,?)";

    }

    /**
     * Creates a new insertion adapter.
     *
     * @param __db The database to insert into.
     */
    public Lotto49DrawInsertAdapter(Lotto49Dao Lotto49DrawDaoImpl, b.u.q __db) {
        super(__db);

    }
}
