/*
 * Writes a list of History records into Firestore as HouseholdAccountant documents under
 * walletNoRef, with one collection per formatted doneAt date and one document per history id,
 * spreading the writes over batches of up to 500 operations.
 */
package app.wallet.integration;

import org.threeten.bp.ZonedDateTime;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

import java.util.List;
import java.util.Objects;

import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.HouseholdAccountant;
import jp.elrirel.wallet.model.Label;

public final class HistoryWriter implements WriteBatch.Function {

    public final DocumentReference walletNoRef;
    public final List histories;

    public HistoryWriter(List histories, DocumentReference walletNoRef) {
        this.histories = histories;
        this.walletNoRef = walletNoRef;
    }

    @Override
    final public void apply(WriteBatch batch) {

        int size = histories.size();
        WriteBatch target = batch;
        // With 1200 histories, indices 0–499 go to the given batch, 500–999 go to a new batch that
        // is committed when index 999 is reached, and 1000–1199 go to a third batch that is
        // committed after the loop.
        for (int index = 0; index < size; index++) {
            History history = (History) histories.get(index);
            Label label = history.getLabel();
            HouseholdAccountant householdAccountant = new HouseholdAccountant(history.getId(), label == null ? null : label.getId(), history.getMemo());
            ZonedDateTime doneAt = history.getDoneAt();
            // A history with no doneAt throws here, so the rest are not written and the current
            // extra batch is not committed.
            Objects.requireNonNull(doneAt);

            target.set(walletNoRef.collection(doneAt.format(HealthCareDate.FORMATTER)).document(String.valueOf(history.getId())), householdAccountant);
            // The first 500 histories go to the given batch. Each later run of up to 500 histories
            // goes to a new batch that this method commits itself.
            if (index % 500 == 499) {
                // The caller's batch is never committed here.
                if (target != batch) {
                    target.commit();
                }
                target = walletNoRef.getFirestore().batch();
            }
        }
        if (target != batch) {
            target.commit();
        }
    }
}
