package com.lanrilia.constructor.widget;

import android.app.Dialog;
import android.content.Context;

import com.lanrilia.constructor.R;

/**
 * Builds the app's confirmation dialogs. Each is returned unshown; the caller shows it and then
 * looks up its cancel and confirm views to give them their actions.
 */
public class DialogUtil {

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.dialog_custom);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * First-launch consent: tv_dialog_main_first_tip_desc for the text the caller fills in,
     * tv_dialog_main_first_like_tip_cancel and tv_dialog_main_first_like_tip_confirm. Back and
     * outside taps do not close it, so a choice has to be made.
     */
    public static Dialog showFirstPrivateTip(Context context) {
        Dialog dialog = createDialog(context, R.layout.dialog_main_first_tip);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shown after consent is declined: tv_dialog_main_first_like_reject_tip_cancel and
     * tv_dialog_main_first_like_reject_tip_confirm. Not cancelable either.
     */
    public static Dialog showFirstPrivateNoAgreeTip(Context context) {
        Dialog dialog = createDialog(context, R.layout.dialog_main_first_reject_tip);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Sign-out confirmation: tv_dialog_mine_change_out_login_cancel and
     * tv_dialog_mine_change_out_login_confirm.
     */
    public static Dialog showMineChangeOutLogin(Context context) {
        return createDialog(context, R.layout.dialog_mine_change_out_login);
    }

    /**
     * Account deletion confirmation, with the same button ids as showMineChangeOutLogin.
     */
    public static Dialog showMineChangeOutLoginOffAllUser(Context context) {
        return createDialog(context, R.layout.dialog_mine_change_out_login_off_all_user);
    }

    /**
     * Confirmation before clearing history or favourites, with the same button ids as
     * showMineChangeOutLogin.
     */
    public static Dialog showMineChangeDelete(Context context) {
        return createDialog(context, R.layout.dialog_mine_change_delete);
    }
}
