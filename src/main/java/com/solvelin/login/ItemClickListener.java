/*
 * Click handler for an AboutDialog list that dismisses it and then, when a listener is set,
 * reports the chosen index and matching items entry under the tag.
 */
package com.solvelin.login;

import android.content.DialogInterface;

class ItemClickListener implements DialogInterface.OnClickListener {
    final AboutDialog dialog;

    ItemClickListener(AboutDialog aboutdialog) {
       dialog = aboutdialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        {
            dialog.listener.onItemSelected(dialog.tag, which, dialog.items[which]);
        }
    }
}
