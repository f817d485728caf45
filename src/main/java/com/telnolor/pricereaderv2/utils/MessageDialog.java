/*
 * A dialog fragment that shows a title and a message inside an inflated layout, with one accept
 * button that closes it. Title and message come from its arguments under the keys title and
 * message, as CreateDialog.create stores them.
 */
package com.telnolor.pricereaderv2.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnolor.pricereaderv2.R;

public class MessageDialog extends DialogFragment {
    public AlertDialog.Builder builder;
    public View view;
    public String title;
    public String message;

    public Button accept;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments both stay null, so the dialog shows no title and an empty message.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
        }

        builder = new AlertDialog.Builder(getActivity())
                .setIcon(R.mipmap.ic_alert)
                .setTitle(title)
                .setPositiveButton(getString(R.string.ui_accept), (dialog, whichButton) -> {
                });

        //Inflate the view
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_message, getActivity().findViewById(R.id.layout_message));

        TextView text_message = view.findViewById(R.id.message);
        text_message.setText(message);

        builder.setView(view);
        return builder.create();
    }

    //onStart() is called when the user is about to see the dialog
    //The button handler is overridden here
    @Override
    public void onStart(){
        // super.onStart shows the dialog first, so getButton then returns the real button instead
        // of null.
        super.onStart();
        accept = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);

        accept.setOnClickListener(v -> {
            dismiss();
        });
    }
}
