/*
 * Shows a bottom, full-width sheet with an image, two titles, a description and an action button.
 * showDialog creates it, sets the listener and each piece of content, then shows it. The
 * constructor binds the views and their clicks. Each setter stores its value and writes it
 * straight into its view, so the setters need the constructor to have run. The action button
 * dismisses and then notifies the listener, while the close icon only dismisses.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.ixrotec.common.util.GlideUtils;

public class MainBottomOperateDialog extends Dialog{
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvTitle1;
    private TextView tvContent;
    private ImageView ivContent;
    private TextView buttonTv;

    private String imgUrl = "";
    private String title = "";
    private String title1 = "";
    private String desc = "";
    private String buttonStr = "";

    private OnDialogEventListener eventListener;
    /**
     * The listener must be non-null, because the action button calls it without a check.
     */
    public static MainBottomOperateDialog showDialog(Context context, String title
            , String title1
            , String desc
            , String imgStr, String buttonStr, OnDialogEventListener listener){
        MainBottomOperateDialog dialog = new MainBottomOperateDialog(context);
        dialog.setOnDialogEventListener(listener);
        dialog.setImgUrl(imgStr);
        dialog.setDesc(desc);
        dialog.setTitle(title);
        dialog.setTitle1(title1);
        dialog.setButtonTv(buttonStr);
        dialog.show();
        return dialog;
    }

    /**
     * setContentView has to run before the findViewById calls. Gravity and width are written into
     * the window's attribute object here, and init then sets the window animations and
     * outside-touch cancel.
     */
    public MainBottomOperateDialog(Context context){
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_mainbottom_operate_layout);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        init();

        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle1 = (TextView) findViewById(R.id.tvTitle1);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ivContent = (ImageView) findViewById(R.id.ivContent);
        buttonTv = findViewById(R.id.button_tv);
        buttonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet is closed before the listener runs, so the listener acts after
                // dismissal.
                MainBottomOperateDialog.this.dismiss();
                eventListener.onClick();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                MainBottomOperateDialog.this.dismiss();
            }
        });
    }

    private void init(){
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    public MainBottomOperateDialog setOnDialogEventListener(OnDialogEventListener eventListener){
        this.eventListener = eventListener;
        return this;
    }

    public void setImgUrl(String imgUrl){
        this.imgUrl = imgUrl;
        // The URL is handed to GlideUtils with R.drawable.transparent for the image view.
        GlideUtils.setImage(ivContent.getContext()
                , ivContent, imgUrl, R.drawable.transparent);
    }
    public void setDesc(String desc){
        this.desc = desc;
        // Prefixing with "" turns a null description into the text "null". The same holds for both
        // titles.
        tvContent.setText("" + desc);
    }
    public void setTitle(String title){
        this.title = title;
        tvTitle.setText("" + title);
    }
    public void setTitle1(String title1){
        this.title1 = title1;
        tvTitle1.setText("" + title1);
    }

    public void setButtonTv(String buttonStr){
        this.buttonStr = buttonStr;
        // The button text is passed as is, without the "" prefix used for the other texts.
        buttonTv.setText(buttonStr);
    }

    public interface OnDialogEventListener{
        void onClick();
    }
}
