/*
 * Builds a centered confirm/cancel dialog from the dialog_config layout and exposes chainable
 * setters for its title, content, cancel behaviour and listener. builder() must run first, because
 * it creates the Dialog and the binding that setCancelable, setTitle, setContent, show and hide
 * all use. Button clicks reach onClick, which calls the listener and then dismisses the dialog;
 * with no listener set, the buttons leave the dialog open.
 */
package com.example.common.widget;

import databinding.DialogConfigBinding;

import views.ViewFinder;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.noober.background.view.BLLinearLayout;

public class ConfigDialog implements View.OnClickListener {

   private Dialog dialog;
   private DialogConfigBinding mBinding;
   private Context context;
   ConfirmAndCancelOnListener mConfirmAndCancelOnListener;

   public ConfigDialog(Context context) {
      this.context = context;
   }


   /**
    * Looks up the four child views in order, moving missingId forward before each lookup, so the
    * exception names the first view the layout lacks; the binding and dialog are only created once
    * all four are found.
    */
   public ConfigDialog builder() {
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_config, null, false);
      // Holds the id of the view being looked up, reported if it is missing
      int missingId = R.id.tv_cancel;
      MediumBoldTextView tvCancel = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, view);
      if (tvCancel != null) {
         missingId = R.id.tv_confirm;
         MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, view);
         if (tvConfirm != null) {
            missingId = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvContent != null) {
               missingId = R.id.tv_title;
               MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, view);
               if (tvTitle != null) {
                  mBinding = new DialogConfigBinding((BLLinearLayout) view, tvCancel, tvConfirm, tvContent, tvTitle);
                  dialog = new Dialog(context, R.style.AlertDialogStyle);//创建dialog布局
                  dialog.setCanceledOnTouchOutside(true);//触摸其他地方使之隐藏
                  dialog.setCancelable(true);//触摸返回键使之隐藏
                  Window window = dialog.getWindow();
                  window.setGravity(Gravity.CENTER);
                  window.setContentView(mBinding.root);
                  // Width is 80% of the display width, truncated by the int cast: a 1080 px
                  // display gives 864 px, while height follows the content.
                  window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                  // Only the two buttons get this listener, so onClick sees just these two ids.
                  mBinding.tvCancel.setOnClickListener(this);
                  mBinding.tvConfirm.setOnClickListener(this);
                  return this;
               }
            }
         }
      }
      // Reached only when a lookup returned null; missingId still holds that view's id.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }






   public void hide() {
      //dismiss即取消一个对话框的显示，将其从屏幕上移除。
      dialog.dismiss();
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.tv_cancel) {
         // A null listener skips hide() too, so the click has no effect.
         if (mConfirmAndCancelOnListener!= null) {
            mConfirmAndCancelOnListener.onCancelClick();
            hide();
         }
      } else if (id == R.id.tv_confirm) {
         if (mConfirmAndCancelOnListener!= null) {
            mConfirmAndCancelOnListener.onConfirmClick();
            hide();
         }
      }
   }

   /**
    * Overrides the defaults set in builder(), where both outside touches and the back key are
    * true.
    */
   public ConfigDialog setCancelable(boolean isCancelable) {
      //设置点击外部是否可以使其隐藏即是否取消
      dialog.setCanceledOnTouchOutside(isCancelable);
      //设置点击返回键是否可以使其隐藏即是否取消
      dialog.setCancelable(isCancelable);
      return this;
   }


   public ConfigDialog setTitle(String title) {
      // A null or empty title keeps whatever text the layout already gives the title view.
      if (!TextUtils.isEmpty(title)) {
         mBinding.tvTitle.setText(title);
      }
      return this;
   }

   public ConfigDialog setContent(String content) {
      if (!TextUtils.isEmpty(content)) {
         mBinding.tvContent.setText(content);
      }
      return this;
   }

   /**
    * Passing null clears the listener, which stops both buttons from dismissing the dialog.
    */
   public ConfigDialog setConfirmAndCancelOnListener(ConfirmAndCancelOnListener listener) {
      this.mConfirmAndCancelOnListener = listener;
      return this;
   }

   public interface ConfirmAndCancelOnListener{
      void onConfirmClick();
      void onCancelClick();
   }
   public interface ConfirmOnListener{
      void onClick(View view);
   }

   public void show() {
      //设置显示dialog
      dialog.show();
   }
}
