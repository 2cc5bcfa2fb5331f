/*
 * The three newInstance overloads chain onto one arguments Bundle: the widest adds button_array,
 * the middle adds type and title, and the narrowest creates the Bundle with tag, message and
 * cancelable. onCreateDialog reads them back when the dialog is built, so the values survive the
 * fragment being recreated.
 */
package com.solvelin.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Message dialog that reports its buttons to the host's DialogListener under its tag. Type 1 lists
 * the array's items, type 2 asks confirm / cancel, type 3 is the about box with the array's three
 * buttons (positive, extra, dismiss), any other type offers retry / cancel. Without a type it is a
 * waiting box with a spinner.
 */
public class AboutDialog extends DialogFragment {
	DialogListener listener;
	String tag;
	String[] items;

	/**
	 * Types 1 and 3 take their labels from this array, so build them through this overload.
	 */
	public static AboutDialog newInstance(String tag, int type, String title, String message,
			int buttonArrayRes, boolean cancelable) {
		AboutDialog dialog = newInstance(tag, type, title, message, cancelable);
		dialog.getArguments().putInt("button_array", buttonArrayRes);
		return dialog;
	}

	public static AboutDialog newInstance(String tag, int type, String title, String message,
			boolean cancelable) {
		AboutDialog dialog = newInstance(tag, message, cancelable);
		dialog.getArguments().putInt("type", type);
		dialog.getArguments().putString("title", title);
		return dialog;
	}

	/**
	 * Type is never stored here, and getInt reads a missing key as 0, the waiting box.
	 */
	public static AboutDialog newInstance(String tag, String message, boolean cancelable) {
		AboutDialog dialog = new AboutDialog();
		Bundle args = new Bundle();
		args.putString("tag", tag);
		args.putString("message", message);
		args.putBoolean("cancelable", cancelable);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not a DialogListener leaves listener null.
		if (activity instanceof DialogListener) {
			listener = (DialogListener) activity;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		tag = args.getString("tag");
		int type = args.getInt("type");
		String message = args.getString("message");
		setCancelable(args.getBoolean("cancelable"));
		// A missing button_array also reads as 0, and resource ids are never 0, so 0 means no
		// array was given.
		if (args.getInt("button_array") != 0) {
			items = getResources().getStringArray(args.getInt("button_array"));
		}
		if (type == 0) {
			ProgressDialog waiting = new ProgressDialog(getActivity());
			waiting.setIndeterminate(true);
			waiting.setMessage(message);
			return waiting;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(args.getString("title"));
		if (type == 1) {
			builder.setItems(items, new ItemClickListener(this));
		} else if (type == 2) {
			builder.setMessage(message)
					.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
					.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
		} else if (type == 3) {
			// Entries 0, 1 and 2 of the array label the three buttons, so it needs at least three.
			builder.setMessage(message)
					.setPositiveButton(items[0], new AcceptClickListener(this))
					.setNeutralButton(items[1], new ExtraClickListener(this))
					.setNegativeButton(items[2], new DismissClickListener(this));
		} else {
			// Every type other than 0 to 3, negative ones included, lands here.
			builder.setMessage(message)
					.setPositiveButton(com.solvelin.R.string.text_dlg_btn_retry, new RetryClickListener(this))
					.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
		}
		return builder.create();
	}
}
