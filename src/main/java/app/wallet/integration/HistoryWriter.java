package app.wallet.integration;

import ak.t_2;

import com.google.firebase.firestore.a_2;

import java.util.List;
import java.util.Objects;

import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.HouseholdAccountant;
import jp.elrirel.wallet.model.Label;

import v8.x;

public final class HistoryWriter {

    public final a_2 walletNoRef;
    public final List histories;

    public HistoryWriter(List histories, a_2 walletNoRef) {
        this.histories = histories;
        this.walletNoRef = walletNoRef;
    }

    /**
     * Adds one write per history to the batch. The document path is the doneAt date formatted with
     * HealthCareDate.FORMATTER, then the history id.
     */
    final public void writeHistories(x batch) {

        int size = histories.size();
        for (int index = 0; index < size; index++) {
            History history = (History) histories.get(index);
            Label label = history.getLabel();
            HouseholdAccountant householdAccountant = new HouseholdAccountant(history.getId(), label == null ? null : label.getId(), history.getMemo());
            t_2 doneAt = history.getDoneAt();
            // A history without doneAt has no date path, so it stops the loop with an exception.
            Objects.requireNonNull(doneAt);

            batch.b(walletNoRef.a(doneAt.P(HealthCareDate.FORMATTER)).b(String.valueOf(history.getId())), householdAccountant);
            // After the 500th history (index 499) batch.a() runs once. Later histories are still
            // added to the same batch.
            if (index == 499) {
                batch.a();
            }
        }
    }
}
