/*
 * Shows a cancelable progress dialog inflated from prograss_bar_dialog over the given activity and
 * dismisses it; each showProgress builds a new dialog and replaces the one held in dialog.
 */
package app.vellario;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import com.tr.mirilio.vellario.R;

public class ProgressDialogHelper {
    public Activity activity;
    public AlertDialog dialog;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs showProgress to have run first, since dialog is only assigned there; if the dialog is
     * already hidden, nothing happens.
     */
    public void dismissProgress() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showProgress() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogBuilder.setView(inflater.inflate(R.layout.prograss_bar_dialog, null));
        dialogBuilder.setCancelable(true);

        dialog = dialogBuilder.create();
        dialog.show();
    }
}
