/*
 * A second dialog click listener with an empty onClick, for any button that should trigger no
 * action of its own.
 */
package app.ads;

import android.content.DialogInterface;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class NoOpDialogClickListenerAlt implements DialogInterface.OnClickListener {
    public NoOpDialogClickListenerAlt(AroundUsefulTrafficinformationActivity activity) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
