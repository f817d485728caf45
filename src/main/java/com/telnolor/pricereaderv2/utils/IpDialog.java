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
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

/**
 * Ask for a Ip using dialogFragment.
 *
 * runnable is called whenever the IP is changed and
 * the wifi connection is available, otherwise,
 * no runnable is called
 */

public class IpDialog extends DialogFragment {
    public Button accept;
    public Button cancel;
    public AlertDialog.Builder builder;
    public View view;
    public EditText editText;
    public View viewForSnackbar;

    /** Runnable will be called only if the connection was true */
    public Runnable runnable;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Snackbars are attached to the activity content view, so they remain visible after this
        // dialog is dismissed.
        viewForSnackbar = getActivity().findViewById(android.R.id.content);
        builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.ui_ip_title))
                .setPositiveButton(getString(R.string.ui_accept), (dialog, whichButton) -> {
                })
                .setNegativeButton(getString(R.string.ui_cancel), (dialog, whichButton) -> {
                });

        //Inflate the view
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.edittext_layout, getActivity().findViewById(R.id.editText_layout));

        editText = view.findViewById(R.id.editText);
        SetIp();
        builder.setView(view);
        return builder.create();
    }

    //onStart() is called when the user is about to see the dialog
    //The button handlers are overridden here so the dialog stays open on invalid input
    @Override
    public void onStart(){
        super.onStart();
        accept = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
        cancel = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_NEGATIVE);

        accept.setOnClickListener(v -> {
            // A blank or whitespace-only entry keeps the dialog open; the trimmed IP is stored
            // whether or not Wi-Fi is connected.
            if (editText.getText().toString().trim().matches("")) {
                Snackbar.make(viewForSnackbar, getActivity().getString(R.string.ui_invalid_ip_message), Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } else {
                GlobalSettingsCrud.setIp(getActivity(), editText.getText().toString().trim());
                Snackbar.make(viewForSnackbar, "Nueva IP: " + editText.getText().toString().trim(), Snackbar.LENGTH_LONG).setAction("Action", null).show();
                // When Wi-Fi is down, checkWifiState shows its own dialog and runnable is skipped,
                // but this dialog still closes.
                if (Connection.checkWifiState(getActivity())){
                    // Execute if Connection is true
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void SetIp (){
        editText.setText(GlobalSettingsCrud.getIp(getActivity()));
    }
}
