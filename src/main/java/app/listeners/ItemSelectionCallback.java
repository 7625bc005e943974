/*
 * Single-method callback that receives the LabelSelectionBottomSheet when onSelect is called.
 */
package app.listeners;

public interface ItemSelectionCallback {
    public void onSelect(LabelSelectionBottomSheet labelSelectionBottomSheet);
}
