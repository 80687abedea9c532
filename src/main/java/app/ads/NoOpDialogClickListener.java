/*
 * Dialog button listener whose onClick does nothing, for buttons that need no action beyond the
 * dialog's own handling.
 */
package app.ads;

import android.content.DialogInterface;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(AroundUsefulTrafficinformationActivity activity) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
