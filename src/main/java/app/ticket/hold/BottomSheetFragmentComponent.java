/*
 * A single hook with no arguments or result; calling it performs the sheet's injection.
 */
package app.ticket.hold;

/**
 * Component of the hold ticket bottom sheet; BottomSheetFragmentHiltBase calls injectTicketBottomSheetFragment() once, on the first attach.
 */
public interface BottomSheetFragmentComponent {
    void injectTicketBottomSheetFragment();
}
