/*
 * Click handler for an AboutDialog that dismisses it and then, when a listener is set, reports a
 * negative answer under the dialog's tag.
 */
package com.solvelin.login;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AboutDialog dialog;

    DismissClickListener(AboutDialog aboutdialog) {
       dialog = aboutdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        {
            dialog.listener.onDialogNegative(dialog.tag);
        }
    }
}
