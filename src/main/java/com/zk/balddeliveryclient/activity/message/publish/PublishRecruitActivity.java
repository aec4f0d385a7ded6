/*
 * Lets the user publish a job posting, or view or edit an existing one named by the msgid extra,
 * following the same flow as PublishPandianActivity but without images. initView turns missing
 * extras into "" and chooses the title. initData locks the inputs for read-only details and loads
 * the record, and submit posts every field as typed. A checkFlag of "0" means read-only, and an
 * empty msgid means a new posting.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.round.RoundTextView;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.bean.MsgHireBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

public class PublishRecruitActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etTitle)
    AppCompatEditText etTitle;
    @BindView(R.id.etConcat)
    AppCompatEditText etConcat;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.etSalary)
    AppCompatEditText etSalary;
    @BindView(R.id.etTime)
    AppCompatEditText etTime;
    @BindView(R.id.etContent)
    AppCompatEditText etContent;
    @BindView(R.id.rtxSubmit)
    RoundTextView rtxSubmit;

    /**
     * Both values start as "" and are replaced from the intent extras in initView, with null
     * turned back into "".
     */
    String msgid = "", checkFlag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_recruit;
    }
    @Override
    public void initView() {
        tvTitle.setText("发布招聘");
        // Missing extras become "" so that the length and equals checks in initData behave.
        msgid = getIntent().getStringExtra("msgid");
        if (msgid == null) msgid = "";
        checkFlag = getIntent().getStringExtra("checkFlag");
        if (checkFlag == null) checkFlag = "";
        // A checkFlag of "0" switches the title to the detail wording; initData also locks the
        // inputs in that case.
        if ("0".equals(checkFlag)){
            tvTitle.setText("招聘详情");
        }
    }

    @Override
    public void initData() {
        // When msgid is empty the form stays blank for a new posting and nothing is fetched.
        if (msgid.length() > 0){//详情
            // Read-only mode disables every input and hides submit. Editable detail mode leaves
            // them all active.
            if ("0".equals(checkFlag)){//只读
                etTitle.setEnabled(false);
                etPhone.setEnabled(false);
                etConcat.setEnabled(false);
                etAddress.setEnabled(false);
                etSalary.setEnabled(false);
                etTime.setEnabled(false);
                etContent.setEnabled(false);
                rtxSubmit.setVisibility(View.GONE);
            }
            getDetail();
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v->finish());

        rtxSubmit.setOnClickListener(v->submit());
    }

    private void getDetail() {
        OkGo.<String>post(Constant.Get_Recruit_Detail)
                .params("msgid",msgid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MsgHireBean bean = new Gson().fromJson(response.body(), MsgHireBean.class);
                        MsgHireBean.DataBean item = bean.getData();
                        // If the data element is null the form stays empty. Otherwise each input
                        // receives the matching field of the record.
                        if (item == null) return;
                        etTitle.setText(item.getTitle());
                        etConcat.setText(item.getContacts());
                        etPhone.setText(item.getPhone());
                        etAddress.setText(item.getWorkAddres());
                        etSalary.setText(item.getSalary());
                        etTime.setText(item.getWorkTime());
                        etContent.setText(item.getContent());
                    }
                });

    }
    /**
     * The values are sent exactly as typed, with no validation or trimming.
     */
    private void submit() {
        String title = String.valueOf(etTitle.getText());
        String contacts = String.valueOf(etConcat.getText());
        String phone = String.valueOf(etPhone.getText());
        String workAddress = String.valueOf(etAddress.getText());
        String salary = String.valueOf(etSalary.getText());
        String workTime = String.valueOf(etTime.getText());
        String content = String.valueOf(etContent.getText());

        // msgid is "" for a new posting, and holds the record's id when an existing posting is
        // edited.
        OkGo.<String>post(Constant.Get_Up_Recruit)
                .params("msgid",msgid)
                .params("title",title)
                .params("contacts",contacts)
                .params("phone",phone)
                .params("workAddres",workAddress)
                .params("salary",salary)
                .params("workTime",workTime)
                .params("content",content)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only code "200" counts as success, and confirming its dialog closes the
                        // screen. Any other code shows the server's message as a toast.
                        if ("200".equals(bean.getCode())){
                            new MessageDialog.Builder(PublishRecruitActivity.this)
                                    .setMessage("提交成功，审核通过会将自动上架内容")
                                    .setCancel(null)
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }else{
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

}
