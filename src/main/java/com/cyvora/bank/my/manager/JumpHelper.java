/*
 * Routes a user to the screen for a named target: loan, repay or info. A logged-out user goes to
 * login first, with the target attached to the intent, and handleJumpTarget later reads it back
 * and routes again. For loan, the cached user profile decides the screen: an incomplete profile
 * opens the data-entry screen at its first missing section, and a complete one opens the quota
 * screen.
 */
package com.cyvora.bank.my.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvora.bank.my.activity.DataManageActivity;
import com.cyvora.bank.my.activity.LoginActivity;
import com.cyvora.bank.my.activity.PersonalApplyLoanActivity;
import com.cyvora.bank.my.activity.RepayActivity;
import com.cyvora.bank.my.activity.SelectQuotaActivity;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.util.SpUtil;

public class JumpHelper {

    /**
     * 借款流程
     */
    public static void openLoanFlow(Context context, UserAllInfo userInfo) {
        if (!isInfoComplete(userInfo)) {
            Intent intent = new Intent(context, DataManageActivity.class);
            // Sections are checked in the order card, living, person, job, contact, bank. Because
            // the profile is known to be incomplete here, one branch always sets a position.
            // Example: card and living present but person missing gives position 2; a null profile
            // gives 0.
            if (userInfo == null || userInfo.getCard_info() == null) {
                intent.putExtra("position", 0);
            } else if (userInfo.getLiving_info() == null) {
                intent.putExtra("position", 1);
            } else if (userInfo.getPerson_info() == null) {
                intent.putExtra("position", 2);
            } else if (userInfo.getJob_info() == null) {
                intent.putExtra("position", 3);
            } else if (userInfo.getContact_info() == null) {
                intent.putExtra("position", 4);
            } else if (userInfo.getBank_info() == null) {
                intent.putExtra("position", 5);
            }
            context.startActivity(intent);
        } else {
            //跳选项额度页面
            context.startActivity(new Intent(context, SelectQuotaActivity.class));
        }
    }

    /**
     * 信息是否完整
     */
    public static boolean isInfoComplete(UserAllInfo info) {
        if (info == null) {
            return false;
        }
        return info.getCard_info() != null
                && info.getBank_info() != null
                && info.getContact_info() != null
                && info.getPerson_info() != null
                && info.getJob_info() != null
                && info.getLiving_info() != null;
    }

    /**
     * 按不同的模块跳转
     */
    public static void jumpToTarget(Context context, String jumpTarget) {
        // The profile is read before the empty and login checks, but only the loan case uses it.
        UserAllInfo userInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (TextUtils.isEmpty(jumpTarget)) {
            return;
        }

        //统一判断登录（如果已经登录就无需登录，跳转）
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("jumpTarget", jumpTarget);
            context.startActivity(intent);
            return;
        }
        switch (jumpTarget) {
            case "loan":
                //立即借款  先判断是否提交基本资料
                openLoanFlow(context, userInfo);
                break;
            case "repay":
                //立即还款
                context.startActivity(new Intent(context, RepayActivity.class));
                break;
            case "info": {
                //个人信息
                context.startActivity(new Intent(context, PersonalApplyLoanActivity.class));
                break;
            }
            // Unknown targets do nothing.
            default:
                break;
        }
    }


    /**
     * 处理从登录页返回的跳转事件
     */
    public static void handleJumpTarget(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException; no login check
        // is made here.
        Intent intent = ((Activity) context).getIntent();
        String jumpTarget = intent.getStringExtra("jumpTarget");

        if (TextUtils.isEmpty(jumpTarget)) {
            return;
        }

        // Unlike jumpToTarget, the cached profile is read only when the target is loan.
        if (jumpTarget.equals("loan")) {
            //立即借款  先判断是否提交基本资料
            UserAllInfo allInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
            openLoanFlow(context, allInfo);
        } else if (jumpTarget.equals("repay")){
            //立即还款
            context.startActivity(new Intent(context, RepayActivity.class));
        } else if (jumpTarget.equals("info")){
            //个人信息
            context.startActivity(new Intent(context, PersonalApplyLoanActivity.class));
        }
    }
}
