/*
 * Handles a button tap on an AboutDialog by dismissing it, then passing the dialog's tag to the
 * listener's positive callback when a listener is set.
 */
package com.solvelin.login;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final AboutDialog dialog;

    RetryClickListener(AboutDialog aboutdialog) {
       dialog = aboutdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.dismiss();
        // With no listener, the tap only closes the dialog.
        if(dialog.listener != null)
        {
            dialog.listener.onDialogPositive(dialog.tag);
        }
    }
}
