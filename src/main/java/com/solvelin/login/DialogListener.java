/*
 * Callbacks a dialog uses to report its outcome, each carrying the dialog's tag so one listener
 * can tell its dialogs apart.
 */
package com.solvelin.login;

public interface DialogListener {
    public abstract void onDialogDismissed(String tag);

    public abstract void onDialogPositive(String tag);

    public abstract void onDialogNegative(String tag);

    public abstract void onDialogInput(String tag, String value);

    public abstract void onItemSelected(String tag, int index, String value);
}
