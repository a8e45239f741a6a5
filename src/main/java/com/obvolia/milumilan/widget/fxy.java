/*
 * Shows a non-cancelable dialog with agreement text, two links, and agree and refuse buttons. The
 * constructor calls show, which runs onCreate, so the layout is inflated and bound before the
 * constructor returns. Each button reports to the optional AgreementListener and then closes the
 * dialog. The link text gets clickable, coloured spans, and each span creates an xyw when tapped.
 */
package com.obvolia.milumilan.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvolia.milumilan.R;

/**
 * 是否确认同意弹窗
 */
public class fxy extends AlertDialog implements View.OnClickListener {

    private TextView tv_xy_content;
    private Button btn_xy_agree;
    private TextView tv_xy_look;
    private Button btn_xy_refuse;

    private Activity context;
    private AgreementListener agreementListener;

    /**
     * The spans cover characters 7 to 13 and 14 to the end, so the text must have at least 14
     * characters or setSpan throws. Each range gets a click span and a colour span over the same
     * bounds.
     */
    private SpannableStringBuilder handler(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //不需要下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The arguments 0 and 0 here, versus 0 and 1 in the second span, are the only
                // difference between the two links.
                xyw ty = new xyw(context, 0, 0);
                ty.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二种参数，是否在文字前后插入文本
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //不需要下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                xyw ty = new xyw(context, 0, 1);
                ty.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }

        }, 14, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二种参数，是否在文字前后插入文本

        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_da316c)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_da316c)), 14, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    public fxy(Activity context){
        super(context, R.style.Theme_Dialog_NoTitle_Translucent);
        // This must be set before show, because onCreate runs inside show and inflates with this
        // context.
        this.context = context;
        this.show();
    }

    private void initView(View view) {
        tv_xy_content = view.findViewById(R.id.tv_xy_content);
        // Turns literal backslash-n pairs from the resource into real line breaks.
        tv_xy_content.setText(context.getResources().getString(R.string.st_xieyi).replace("\\n","\n"));
        btn_xy_agree = view.findViewById(R.id.btn_xy_agree);
        tv_xy_look = view.findViewById(R.id.tv_xy_look);
        btn_xy_refuse = view.findViewById(R.id.btn_xy_refuse);
        // Without LinkMovementMethod, the ClickableSpan regions would not receive taps.
        tv_xy_look.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tv_xy_look.setText(handler(context.getResources().getString(R.string.st_xieyi_look)));

        btn_xy_agree.setOnClickListener(this);
        btn_xy_refuse.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog whether or not a listener is set, and a listener that is
        // set is called first.
        if (view.getId() == R.id.btn_xy_agree) {
            if (agreementListener != null) {
                agreementListener.onAgree();
            }
            dismiss();
        }else if (view.getId() == R.id.btn_xy_refuse) {
            if (agreementListener != null) {
                agreementListener.cancel();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.d_fopen_xy,null);
        initView(inflate);
        // Converts 12 dp to pixels with rounding: at density 2.0 this is 24.5, which truncates to
        // 24.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        // With both flags off, the two buttons are the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.setContentView(inflate);
    }


    /**
     * 设置监听
     */
    public void setXieYiCLickListener( AgreementListener agreementListener){
        // This can be set after construction, since the listener is read only when a button is
        // clicked.
        this.agreementListener = agreementListener;
    }

    /**
     * 确认点击事件监听
     */
    public interface AgreementListener {
        void onAgree();
        void cancel();
    }
}
