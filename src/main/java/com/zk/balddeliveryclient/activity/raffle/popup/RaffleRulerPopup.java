/*
 * Centered popup that shows the activity rule text given at construction, with a close button.
 */
package com.zk.balddeliveryclient.activity.raffle.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zk.balddeliveryclient.R;

public class RaffleRulerPopup extends CenterPopupView {

    TextView tvRuler;
    ImageView ivClose;
    private String actvityRuler;
    public RaffleRulerPopup(@NonNull Context context, String actvityRuler) {
        super(context);
        this.actvityRuler = actvityRuler;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvRuler = findViewById(R.id.tvRuler);
        ivClose = findViewById(R.id.ivClose);
        // The text is stored in the constructor and applied here, because the views exist only
        // once onCreate has inflated the layout.
        tvRuler.setText(actvityRuler);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_raffle_ruler;
    }
}
