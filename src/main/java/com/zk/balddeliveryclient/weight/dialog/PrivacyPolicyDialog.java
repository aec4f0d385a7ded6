/*
 * Plain Dialog for the agreement prompt. onCreate inflates its layout, puts the caller's text on
 * the exit button and sends both button clicks to the listener.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;

/**
 * Asks the user to agree to the user agreement and the privacy policy; the exit button's text is
 * given by the caller.
 */
public class PrivacyPolicyDialog extends Dialog {

    public interface OnCloseListener {
        void onClickExit(PrivacyPolicyDialog dialog);

        void onClickAgree(PrivacyPolicyDialog dialog);
    }

    private final OnCloseListener listener;
    private final String exitText;

    public PrivacyPolicyDialog(Context context, int themeResId, OnCloseListener listener, String exitText) {
        super(context, themeResId);
        this.listener = listener;
        this.exitText = exitText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Back key and outside taps cannot close it, so the user must pick one of the two buttons.
        setCancelable(false);
        TextView exit = findViewById(R.id.tv_exit);
        exit.setText(exitText);
        // Neither button dismisses the dialog; the listener decides, and it must be non-null
        // because it is called without a check.
        exit.setOnClickListener(v -> listener.onClickExit(this));
        findViewById(R.id.tv_agree).setOnClickListener(v -> listener.onClickAgree(this));
    }
}
