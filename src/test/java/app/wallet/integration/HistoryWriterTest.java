/*
 * Runs HistoryWriter as a Firestore batch over a wallet document, then reads each month collection
 * back. Each History lands in a collection named by the yyyyMM of its doneAt, in a document whose
 * id is the history id. That document holds a HouseholdAccountant made of the id, the label's
 * first field and the memo. The tests run as plain JUnit, without a Robolectric runner.
 */
package app.wallet.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.History.Companion.HistoryType;
import jp.elrirel.wallet.model.HouseholdAccountant;
import jp.elrirel.wallet.model.Label;

public class HistoryWriterTest {

    /**
     * Only id, doneAt, label and memo vary; the amount, type and other fields are fixed.
     */
    private static History history(long id, ZonedDateTime doneAt, Label label, String memo) {
        return new History(id, 100L, doneAt, HistoryType.values()[0], "dealer", "W2",
                Collections.emptyList(), label, memo);
    }

    private static List<DocumentSnapshot> month(DocumentReference wallet, String yyyyMM) throws Exception {
        return wallet.collection(yyyyMM).get().getResult().getDocuments();
    }

    @Test
    public void eachHistoryIsWrittenUnderItsMonthAndId() throws Exception {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Each test writes under its own wallet document, so neither sees the other's months.
        DocumentReference wallet = firestore.collection("householdAccountants").document("W-month");
        Label food = new Label("food", "Food", null, 1);
        // The two histories fall on either side of a month boundary in UTC. A writer that picked
        // the wrong month would put both in one collection.
        List<History> histories = Arrays.asList(
                history(7L, ZonedDateTime.of(2024, 1, 31, 23, 0, 0, 0, ZoneOffset.UTC), food, "lunch"),
                history(8L, ZonedDateTime.of(2024, 2, 1, 9, 0, 0, 0, ZoneOffset.UTC), null, null));

        firestore.runBatch(new HistoryWriter(histories, wallet));

        List<DocumentSnapshot> january = month(wallet, "202401");
        assertEquals(1, january.size());
        assertEquals("7", january.get(0).getId());
        // The stored label is the label's first field, not its second.
        assertEquals(new HouseholdAccountant(7L, "food", "lunch"), january.get(0).toObject(HouseholdAccountant.class));
        List<DocumentSnapshot> february = month(wallet, "202402");
        assertEquals(1, february.size());
        // A history with no label stores a null label rather than failing.
        assertNull(february.get(0).toObject(HouseholdAccountant.class).getLabel());
    }

    @Test(expected = NullPointerException.class)
    public void aHistoryWithoutDoneAtStopsTheBatch() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Its own document, apart from the month test's.
        DocumentReference wallet = firestore.collection("householdAccountants").document("W-null");
        List<History> histories = new ArrayList<>();
        histories.add(history(9L, null, null, "no date"));

        // A null doneAt makes the batch throw NullPointerException, which this test expects.
        firestore.runBatch(new HistoryWriter(histories, wallet));
    }
}
