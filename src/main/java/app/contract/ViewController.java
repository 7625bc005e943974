/*
 * Contract for a controller that shows marker items whose data type is T: lifecycle hooks, a
 * refresh, click and selection listeners, and the set of items to display.
 */
package app.contract;

import java.util.Set;

import marker.MarkerCollectionHolder;
import marker.MarkerData;
import marker.MarkerItem;

public interface ViewController<T extends MarkerData> {

    void onStart();

    void onStop();

    void onRefresh();

    void setClickListener(MarkerCollectionHolder.ClickListener<T> listener);

    void setSelectionListener(MarkerCollectionHolder.SelectionListener<T> listener);

    void setItems(Set<? extends MarkerItem<T>> items);

    void onResume();

    void onPause();

    void onDestroy();

}
