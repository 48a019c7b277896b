package app.lottery.data;

/**
 * Data access type implemented by {@link Lotto49Dao}.
 */
public interface Lotto49DaoApi {

}
