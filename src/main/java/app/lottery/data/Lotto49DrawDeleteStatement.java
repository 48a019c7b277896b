package app.lottery.data;

public class Lotto49DrawDeleteStatement extends b.u.u {
    /**
     * Creates an SQLite prepared statement that can be re-used.
     *
     * @param __db The database that will be used to create the statement.
     */
    public Lotto49DrawDeleteStatement(Lotto49Dao Lotto49DrawDaoImpl, b.u.q __db) {
        super(__db);
    }

    /**
     * Returns the SQL statement that clears the Lotto49Draw table.
     */
    @Override
    public String c() {
        // There is no WHERE clause, so every Lotto49Draw row is removed.
        return "DELETE FROM Lotto49Draw";
    }
}
