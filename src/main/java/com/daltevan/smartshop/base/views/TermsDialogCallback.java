/*
 * On either the OK or the cancel button, this dialog callback opens the login screen from the
 * given terms activity and then finishes that activity, so both choices end the same way.
 */
package com.daltevan.smartshop.base.views;

import android.app.Activity;

import com.daltevan.smartshop.base.BaseIntentFactory;

public final class TermsDialogCallback implements InfoDialog.DialogButtonClickCallback {
   public final TermsActivity activity;

   @Override
   public final void dialogCancelClick() {
      Activity target = this.activity;
      BaseIntentFactory.openLoginIntent(target);
      target.finish();

   }

   @Override
   public final void dialogOkClick() {
      Activity target = this.activity;
      BaseIntentFactory.openLoginIntent(target);
      target.finish();

   }

   public TermsDialogCallback(TermsActivity activity) {
      this.activity = activity;
   }
}
