package com.galvino.letstalk.other.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress dialog: a spinning ProgressBar, no text.
 */
public class AshDialog extends Dialog {
    public AshDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
