package app.lottery.data;

/**
 * Data access type implemented by {@link LottoDao}.
 */
public interface LottoDaoApi {

}
