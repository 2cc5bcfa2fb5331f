/*
 * Click handler for an AboutDialog that dismisses it and then, when a listener is set, reports the
 * dialog as dismissed under its tag.
 */
package com.solvelin.login;

import android.content.DialogInterface;

class ExtraClickListener implements DialogInterface.OnClickListener {
    final AboutDialog dialog;

    ExtraClickListener(AboutDialog aboutdialog) {
       dialog = aboutdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        {
            dialog.listener.onDialogDismissed(dialog.tag);
        }
    }
}
