/*
 * Dialog that shows one agreement page. The constructor calls show, which runs onCreate; onCreate
 * inflates the layout, wires the close button and loads the xy_pages entry at index type.
 */
package com.obvolia.milumilan.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obvolia.milumilan.R;

/**
 * 协议页面弹窗 type 0：用户协议 1：隐私政策
 */
public class xyw extends AlertDialog implements View.OnClickListener {
    private Context context;
    private int type;

    /**
     * themeResId 0 is the default dialog theme. show() runs onCreate, which loads the page.
     */
    public xyw(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_xyw_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.d_xyw, null);
        inflate.findViewById(R.id.tv_xyw_close).setOnClickListener(this);
        wb webView = inflate.findViewById(R.id.wb_xyw);
        // type indexes xy_pages directly. A value outside the array's range throws
        // ArrayIndexOutOfBoundsException during show, so the constructor throws it.
        webView.setLoadUrl(context.getResources().getStringArray(R.array.xy_pages)[type]);
        super.setContentView(inflate);
    }
}
