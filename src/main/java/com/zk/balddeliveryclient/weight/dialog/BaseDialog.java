/*
 * Narrows the library dialog and builder to this package's BaseDialog type. createDialog makes the
 * app dialog, getDialog and show cast to it, and the chain setters are overridden so their return
 * type stays with the app Builder.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.content.Context;

/**
 * The app's dialog type: the library BaseDialog, with a Builder that hands out this type, so the
 * app's dialog listeners receive a weight.dialog.BaseDialog.
 */
public class BaseDialog extends com.zk.baselibrary.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public static class Builder<B extends Builder> extends com.zk.baselibrary.dialog.BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }

        // Overridden so a chain on a raw Builder (new Builder<>(c).setContentView(..).setGravity(..))
        // stays an app Builder instead of erasing to the library's.
        @Override
        public B setContentView(int layoutId) {
            return super.setContentView(layoutId);
        }

        @Override
        public B setGravity(int gravity) {
            return super.setGravity(gravity);
        }

        @Override
        public B setAnimStyle(int animStyle) {
            return super.setAnimStyle(animStyle);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            // The library's create builds through this method, which is what makes the casts in
            // getDialog and show hold; a subclass returning a library BaseDialog here would fail
            // them.
            return new BaseDialog(context);
        }

        @Override
        public BaseDialog getDialog() {
            return (BaseDialog) super.getDialog();
        }

        @Override
        public BaseDialog show() {
            return (BaseDialog) super.show();
        }
    }
}
