package app.lottery.data;

public class EuroDrawDeleteStatement extends b.u.u {
    /**
     * Creates an SQLite prepared statement that can be re-used.
     *
     * @param __db The database that will be used to create the statement.
     */
    public EuroDrawDeleteStatement(EuroDrawDaoImpl EuroDrawDaoImpl, b.u.q __db) {
        super(__db);
    }

    /**
     * Returns the SQL statement that clears the EuroDraw table.
     */
    @Override
    public String c() {
        // There is no WHERE clause, so every EuroDraw row is removed.
        return "DELETE FROM EuroDraw";
    }
}
