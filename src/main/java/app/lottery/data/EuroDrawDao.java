package app.lottery.data;

/**
 * Data access type implemented by {@link EuroDrawDaoImpl}.
 */
public interface EuroDrawDao {

}
