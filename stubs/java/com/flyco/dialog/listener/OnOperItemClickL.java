/*
 * Stand-in for the FlycoDialog library (not served by any registry): a list dialog item's listener.
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
