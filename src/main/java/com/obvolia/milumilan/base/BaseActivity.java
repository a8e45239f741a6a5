package com.obvolia.milumilan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Each activity is listed in onCreate and unlisted in finish() or, when the system destroys
     * it without finish(), in onDestroy.
     */
    private ActivityStack activityStack = ActivityStack.getInstance();

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away.
        this.hideKeyboard();
        activityStack.removeActivity(this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.addActivity(this);
        // Before the decor exists, setBackgroundDrawable(null) changes nothing and the theme's
        // background is applied later, so the decor is made first.
        getWindow().getDecorView();
        getWindow().setBackgroundDrawable(null);//去掉默认背景
    }

    @Override
    protected void onDestroy() {
        activityStack.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
