package com.telnolor.pricereaderv2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Create Custom AlertDialog
 *
 * Link Objects view if the individual ones doesn't fit.
 * Pass a runnable if you want to do the action in the
 * positive button
 */

public class CreateDialog {
    public static AlertDialog alertDialog;
    public static WeakReference<View> view;

    /**
     * At most one message dialog is shown at a time: while a fragment tagged "dialog_message"
     * exists, further calls are dropped.
     */
    public static void create(Activity activity, String tittle, String text) {
        Bundle args = new Bundle();
        args.putString("title", tittle);
        args.putString("message", text);

        MessageDialog dialog;

        FragmentManager fm = activity.getFragmentManager();
        dialog = (MessageDialog) fm.findFragmentByTag("dialog_message");

        if(dialog != null) {
            return;
        }

        dialog = new MessageDialog();
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), "dialog_message");
    }

    public static void Message(Activity activity, String tittle, String message, int icon)
    {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
        dlgAlert.setIcon(icon);
        dlgAlert.setMessage(message);
        dlgAlert.setTitle(tittle);
        dlgAlert.setPositiveButton("OK", (dialog, which) -> {
        });
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }

    public static void YesNo(Activity activity, String tittle, String message, int icon, Runnable positiveFunction) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
        dlgAlert.setIcon(icon);
        dlgAlert.setMessage(message);
        dlgAlert.setTitle(tittle);

        dlgAlert.setNegativeButton("NO", (dialog, which) -> {
        });

        dlgAlert.setPositiveButton("SI", (dialog, which) -> {
            /** Do positiveFunction */
            if (positiveFunction != null) {
                positiveFunction.run();
            }
        });

        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }

    /**
     * linksObjectToView runs after show() so the inflated view is attached when it looks up child
     * views through getView().
     */
    public static void CustomYesNo(Activity activity, int custom_layout, String tittle, int icon, Runnable linksObjectToView, Runnable positiveFunction) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(tittle);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View my_view = inflater.inflate(custom_layout, null);

        // Only a weak reference is kept, so getView() can return null once the dialog's view is
        // released.
        setView(my_view);

        //sets the custom layout as the layout for the alert dialog box
        alertDialogBuilder.setView(my_view)
                .setIcon(icon)
                .setCancelable(false)

                /** Set "Aceptar" button to close the dialog and run positiveFunction */
                .setPositiveButton("Aceptar",(dialog, id) -> {
                    /** Close the dialog window */
                    dialog.cancel();
                    if (positiveFunction != null) {
                        positiveFunction.run();
                    }
                });

        /** Set "Cancelar" button to cancel the dialog */
        alertDialogBuilder.setNegativeButton("Cancelar",(dialog, which) -> {
                    /** Close the dialog window */
                    dialog.cancel();
                });

        /** Create the alert dialog and show it */
        /** Links objects view if the individual ones doesn't fit */
        alertDialog = alertDialogBuilder.create();
        // Keeps the soft keyboard hidden when the dialog opens, even if the layout holds an input
        // field.
        Objects.requireNonNull(alertDialog.getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        alertDialog.show();

        if (linksObjectToView != null) {
            linksObjectToView.run();
        }
    }

    /**
     * Throws NullPointerException if setView has never been called, since view is still null.
     */
    public static View getView() {
        return view.get();
    }

    public static void setView(View view) {
        CreateDialog.view = new WeakReference<>(view);
    }
}
