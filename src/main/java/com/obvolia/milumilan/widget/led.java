/*
 * Shows a non-cancelable tip dialog with a title, content and a confirm control. The constructor
 * calls show, which runs onCreate and binds the views. As a result, setTitleTip and setContentTip,
 * which return the dialog for chaining, work right after construction.
 */
package com.obvolia.milumilan.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvolia.milumilan.R;

/**
 * 确认弹窗
 */
public class led extends AlertDialog implements View.OnClickListener {
    private TextView tv_tip_title;
    private TextView tv_tip_content;
    private TextView tv_tip_comfirm;
    private Context context;
    private OnTipClickListener listener;


    public led(Context context) {
        super(context, R.style.Theme_Dialog_NoTitle_Translucent);
        // Assigned before show, because onCreate runs inside show and inflates with this context.
        this.context= context;
        this.show();
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener =listener;
    }


    private void initView(View view) {
        tv_tip_title = view.findViewById(R.id.tv_tip_title);
        tv_tip_content = view.findViewById(R.id.tv_tip_content);
        tv_tip_comfirm = view.findViewById(R.id.tv_tip_comfirm);

        tv_tip_comfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tip_comfirm) {
            // The callback and dismiss both run only when a listener is set, and since the dialog
            // cannot be cancelled, this is its only way to close.
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.d_tip, null);
        initView(inflate);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.setContentView(inflate);
    }

    public interface OnTipClickListener {
        void onConfirm();
    }

    public led setTitleTip(String s) {
        // The null check skips the text while the views are not yet bound.
        if (tv_tip_title != null) tv_tip_title.setText(s);
        return this;
    }

    public led setContentTip(String s) {
        if (tv_tip_content != null) tv_tip_content.setText(s);
        return this;
    }
}
