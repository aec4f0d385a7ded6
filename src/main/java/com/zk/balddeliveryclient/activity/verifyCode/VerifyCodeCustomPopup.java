/*
 * Shows a centred popup holding a captcha image and four one-character boxes, and reports the
 * typed code to a callback the caller supplies. Typing in a box moves focus to the next box and
 * clears it, and each input runs checkCode, which reaches the callback only once all four boxes
 * hold a character. Tapping the image, or a rejected code signalled through checkUserCodeErr,
 * posts for a new captcha and replaces dataBean, so the callback receives the bean for the latest
 * fetched image. setCheckUserCodeClass must be called before the user can fill the fourth box.
 */
package com.zk.balddeliveryclient.activity.verifyCode;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeCustomPopup extends CenterPopupView {
    private Context context;
    /**
     * The captcha in use: its image is displayed, and it is passed along with the entered code.
     * verifyAi swaps it on each successful fetch.
     */
    private CaptchaImageBean dataBean;
    private String mobile;
    private ImageView ivCode;
    private TextView txErr;

    private LinearLayout llCode1;
    private LinearLayout llCode2;
    private LinearLayout llCode3;
    private LinearLayout llCode4;

    private EditText vCode1;
    private EditText vCode2;
    private EditText vCode3;
    private EditText vCode4;
    private List<EditText> vCodeList = new ArrayList<>();
    /**
     * Must be set through setCheckUserCodeClass before input completes, since checkCode calls it
     * directly.
     */
    private checkUserCodeClass checkUserCodeClass;

    /**
     * Only stores the arguments, because the views do not exist until onCreate inflates the
     * layout, so all binding happens there.
     */
    public VerifyCodeCustomPopup(Context context, CaptchaImageBean dataBean, String phone) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
        this.mobile = phone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup_verify_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivCode = findViewById(R.id.ivCode);
        txErr = findViewById(R.id.txErr);
        // The error text starts hidden and is shown only by checkUserCodeErr.
        txErr.setVisibility(View.GONE);
        llCode1 = findViewById(R.id.llCode1);
        llCode2 = findViewById(R.id.llCode2);
        llCode3 = findViewById(R.id.llCode3);
        llCode4 = findViewById(R.id.llCode4);

        vCode1 = findViewById(R.id.v_code1);
        vCode2 = findViewById(R.id.v_code2);
        vCode3 = findViewById(R.id.v_code3);
        vCode4 = findViewById(R.id.v_code4);
        vCodeList.add(vCode1);
        vCodeList.add(vCode2);
        vCodeList.add(vCode3);
        vCodeList.add(vCode4);

        // Each box accepts at most one character, so a length above zero in the watchers means
        // exactly one.
        vCode1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        vCode2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        vCode3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        vCode4.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        ivCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyAi();
            }
        });
        // Tapping a box's container puts the cursor after any character already in that box.
        llCode1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vCode1.setSelection(vCode1.getText().toString().length());
            }
        });
        llCode2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vCode2.setSelection(vCode2.getText().toString().length());
            }
        });
        llCode3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vCode3.setSelection(vCode3.getText().toString().length());
            }
        });
        llCode4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vCode4.setSelection(vCode4.getText().toString().length());
            }
        });
        // On gaining focus, the cursor moves to the end, after the existing character if there is
        // one.
        vCode1.setOnFocusChangeListener((view, b) -> {
            if (b){
                int length = vCode1.getText().toString().length();
                Log.e("OnFocusChangeListener",""+length);
                vCode1.setSelection(length);
            }
        });
        vCode2.setOnFocusChangeListener((view, b) -> {
            if (b){
                int length = vCode2.getText().toString().length();
                Log.e("OnFocusChangeListener",""+length);
                vCode2.setSelection(length);
            }

        });
        vCode3.setOnFocusChangeListener((view, b) -> {
            if (b){
                int length = vCode3.getText().toString().length();
                Log.e("OnFocusChangeListener",""+length);
                vCode3.setSelection(length);
            }

        });
        vCode4.setOnFocusChangeListener((view, b) -> {
            if (b){
                int length = vCode4.getText().toString().length();
                Log.e("OnFocusChangeListener",""+length);
                vCode4.setSelection(length);
            }

        });

        vCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("beforeTextChanged", String.valueOf(charSequence));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", String.valueOf(charSequence));
                // A filled box gets the filled background and hands focus to the next box, whose
                // text is cleared. That clearing re-enters the next box's watcher on its empty
                // branch, which resets that box to the white background.
                if (vCode1.getText().toString().length() > 0) {
                    vCode1.clearFocus();
                    vCode1.setBackgroundResource(R.drawable.shape_code_bg);
                    vCode2.requestFocus();
                    vCode2.setText("");
                    // Since the next box was emptied just above, this check stops at that box, so
                    // only the fourth box's watcher can reach the callback.
                    checkCode();
                } else {
                    vCode1.setBackgroundResource(R.drawable.shape_code_bg_white);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("afterTextChanged", String.valueOf(editable));
            }
        });

        vCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("beforeTextChanged", String.valueOf(charSequence));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", String.valueOf(charSequence));
                if (vCode2.getText().toString().length() > 0) {
                    vCode2.clearFocus();
                    vCode2.setBackgroundResource(R.drawable.shape_code_bg);
                    vCode3.requestFocus();
                    vCode3.setText("");
                    checkCode();
                } else {
                    vCode2.setBackgroundResource(R.drawable.shape_code_bg_white);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("afterTextChanged", String.valueOf(editable));
            }
        });
        vCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("beforeTextChanged", String.valueOf(charSequence));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", String.valueOf(charSequence));
                if (vCode3.getText().toString().length() > 0) {
                    vCode3.clearFocus();
                    vCode3.setBackgroundResource(R.drawable.shape_code_bg);
                    vCode4.setText("");
                    vCode4.requestFocus();
                    checkCode();
                } else {
                    vCode3.setBackgroundResource(R.drawable.shape_code_bg_white);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("afterTextChanged", String.valueOf(editable));
            }
        });
        vCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("beforeTextChanged", String.valueOf(charSequence));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", String.valueOf(charSequence));
                // The last box has no box after it, so it only updates its own background before
                // checking the whole code.
                if (vCode4.getText().toString().length() > 0) {
                    vCode4.clearFocus();
                    vCode4.setBackgroundResource(R.drawable.shape_code_bg);
                    checkCode();
                } else {
                    vCode4.setBackgroundResource(R.drawable.shape_code_bg_white);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("afterTextChanged", String.valueOf(editable));
            }
        });

        initViewData();
    }

    /**
     * Builds a data URI from the base64 image in dataBean and loads it into ivCode; this runs on
     * first show and after each new captcha arrives.
     */
    private void initViewData() {
        GlideUtils.with(context).displayImage("data:image/jpg;base64," + dataBean.getImg(), ivCode);
    }

    /**
     * Requests a fresh captcha with no parameters. Only the success path is handled here: it
     * replaces dataBean before redrawing, so the next submitted code is paired with the new image.
     */
    private void verifyAi() {
        OkGo.post(Constant.CAPTCHA_IMGAGE)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CaptchaImageBean userCodeBean = gson.fromJson(response.body(), CaptchaImageBean.class);
                        dataBean = userCodeBean;
                        initViewData();
                    }
                });

    }

    /**
     * Concatenates the four boxes in order and stops at the first empty one; boxes holding a, b, c
     * and d give abcd, which is passed with the current dataBean.
     */
    void checkCode() {
        String code1 = vCode1.getText().toString();
        if (code1.length() == 0) return;
        String code2 = vCode2.getText().toString();
        if (code2.length() == 0) return;
        String code3 = vCode3.getText().toString();
        if (code3.length() == 0) return;
        String code4 = vCode4.getText().toString();
        if (code4.length() == 0) return;
        String userCode = code1 + code2 + code3 + code4;
        checkUserCodeClass.checkUserCode(userCode, dataBean);

    }

    /**
     * Implemented by the caller to check the entered code against the captcha bean it belongs to.
     */
    public interface checkUserCodeClass {
        void checkUserCode(String userCode, CaptchaImageBean dataBean);

    }

    /**
     * Resets after a rejected code. Clearing each box runs its watcher's empty branch, which
     * restores the white backgrounds without moving focus. Then the first box is focused, the
     * error text is shown, and a new captcha is fetched so the next try uses a fresh image.
     */
    public void checkUserCodeErr() {
        vCode1.setText("");
        vCode2.setText("");
        vCode3.setText("");
        vCode4.setText("");
        vCode1.requestFocus();
        txErr.setVisibility(View.VISIBLE);
        verifyAi();
    }

    /**
     * Registers the callback that checkCode hands the completed code to; only one is held, and a
     * later call replaces it.
     */
    public void setCheckUserCodeClass(VerifyCodeCustomPopup.checkUserCodeClass checkUserCodeClass) {
        this.checkUserCodeClass = checkUserCodeClass;

    }

}
