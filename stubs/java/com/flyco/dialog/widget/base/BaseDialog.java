/*
 * Stand-in for the FlycoDialog library (not served by any registry): a dialog without a title bar
 * whose content view comes from onCreateView(), set up by setUiBeforShow() when it is created.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        setUiBeforShow();
    }

    public void show(int animStyle) {
        getWindow().setWindowAnimations(animStyle);
        show();
    }
}
