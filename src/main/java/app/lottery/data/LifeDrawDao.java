package app.lottery.data;

/**
 * Data access type implemented by {@link LifeDrawDaoImpl}.
 */
public interface LifeDrawDao {

}
