/*
 * Handles a pick in the delivery-way list dialog by writing the chosen way into the activity's
 * distributionWay field, then redrawing that way and recomputing the total.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mirilin.chu.common.constans.DistributionWayConstans;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

class DeliveryWayPickListener implements OnOperItemClickL {
  final GoodPayAffirmActivity activity;

  final NormalListDialog dialog;

  DeliveryWayPickListener(GoodPayAffirmActivity activity, NormalListDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
    // list position 0 maps to way 2, position 1 to way 1
    switch (position) {
      case 0: 
        activity.distributionWay = DistributionWayConstans.DISTRIBUTION_WAY_EXPRESS;
        break;
      case 1: 
        activity.distributionWay = DistributionWayConstans.DISTRIBUTION_WAY_ONESELF;
        break;
    }
    
    // These steps run for any position, so a position other than 0 or 1 keeps the previous way but
    // still redraws, recalculates and closes the dialog.
    activity.showDistributionWay(activity.distributionWay);
    activity.calculateTotal();
    dialog.dismiss();
  }
}
