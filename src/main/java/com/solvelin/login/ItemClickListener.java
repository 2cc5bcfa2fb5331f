package com.solvelin.login;

import android.content.DialogInterface;

class ItemClickListener implements DialogInterface.OnClickListener {
    final AboutDialog dialog;

    ItemClickListener(AboutDialog aboutdialog) {
       dialog = aboutdialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        {
            dialog.listener.onItemSelected(dialog.tag, paramInt, dialog.items[paramInt]);
        }
    }
}
