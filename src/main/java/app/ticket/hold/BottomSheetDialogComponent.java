/*
 * One no-argument hook whose implementation injects the dialog's dependencies as a side effect.
 */
package app.ticket.hold;

/**
 * Component of the hold ticket bottom sheet dialog; BottomSheetDialogHiltBase calls injectReloadAuthAction() once, on the first attach.
 */
public interface BottomSheetDialogComponent {
    void injectReloadAuthAction();
}
