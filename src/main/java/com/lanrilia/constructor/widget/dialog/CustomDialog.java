package com.lanrilia.constructor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog built from a layout with a given size and style; click listeners are attached to views
 * of the layout through the Builder.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        // The layout keeps its own parameters, so a root with layout_gravity sits where it asks
        // inside the window.
        setContentView(builder.view, builder.view.getLayoutParams());
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.width;
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout;
        private View view;
        private int resStyle;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout; call it before addViewOnclick.
         */
        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, new FrameLayout(context), false);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
