package app.localstore;

/**
 * Statement that clears all word history.
 */
public final class MerchantSearchWordClearStatement extends j1.z_2 {
    public MerchantSearchWordClearStatement(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM merchant_search_word_history";
    }
}
