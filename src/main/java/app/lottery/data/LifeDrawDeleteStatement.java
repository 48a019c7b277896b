package app.lottery.data;

public class LifeDrawDeleteStatement extends b.u.u {
    /**
     * Creates an SQLite prepared statement that can be re-used.
     *
     * @param __db The database that will be used to create the statement.
     */
    public LifeDrawDeleteStatement(LifeDrawDaoImpl LifeDrawDaoImpl, b.u.q __db) {
        super(__db);
    }

    /**
     * Returns the SQL statement that clears the LifeDraw table.
     */
    @Override
    public String c() {
        // There is no WHERE clause, so every LifeDraw row is removed.
        return "DELETE FROM LifeDraw";
    }
}
