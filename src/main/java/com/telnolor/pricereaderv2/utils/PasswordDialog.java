/*
 * A dialog fragment that asks for a password and runs a caller-supplied action only when the
 * trimmed entry equals the password field. The caller sets password and runnable before showing
 * it. onCreateDialog builds the view, and onStart replaces the button handlers so a wrong entry
 * keeps the dialog open.
 */
package com.telnolor.pricereaderv2.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.telnolor.pricereaderv2.R;

public class PasswordDialog extends DialogFragment {
    public Button accept;
    public Button cancel;
    public AlertDialog.Builder builder;
    public View view;
    public EditText editText;
    public View viewForSnackbar;

    /**
     * Compared with equals against the trimmed input, so a null value never matches any non-empty
     * entry.
     */
    public String password;

    /** Runnable will be called only if the password is right */
    public Runnable runnable;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        viewForSnackbar = getActivity().findViewById(android.R.id.content);
        builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.login_pass))
                .setPositiveButton(getString(R.string.ui_accept), (dialog, whichButton) -> {
                })
                .setNegativeButton(getString(R.string.ui_cancel), (dialog, whichButton) -> {
                });

        //Inflate the view
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.password_layout, getActivity().findViewById(R.id.passWord_layout));

        editText = view.findViewById(R.id.editText);
        builder.setView(view);
        return builder.create();
    }

    //onStart() is called when the user is about to see the dialog
    //The button handlers are overridden here so the dialog stays open on a wrong password
    @Override
    public void onStart(){
        // The buttons exist only once super.onStart has shown the dialog, so it must run before
        // getButton.
        super.onStart();
        accept = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
        cancel = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_NEGATIVE);

        accept.setOnClickListener(v -> {
            // matches("") is true only for an empty string, so input of only spaces, trimmed to
            // empty, gets the empty-entry message.
            if (editText.getText().toString().trim().matches("")) {
                Snackbar.make(viewForSnackbar, getActivity().getString(R.string.wrong_pass_message), Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } else {
                if (editText.getText().toString().trim().equals(password)) {
                    // Runs the action before closing, with no null check, so runnable must be set
                    // before a correct entry arrives; input " 1234 " matches password 1234.
                    runnable.run();
                    dismiss();
                } else {
                    Snackbar.make(viewForSnackbar, getActivity().getString(R.string.wrong_pass_tittle), Snackbar.LENGTH_LONG).setAction("Action", null).show();
                }
            }
        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

}
