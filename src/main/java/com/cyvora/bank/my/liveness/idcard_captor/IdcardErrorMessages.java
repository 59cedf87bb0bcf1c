/*
 * Turns an integer capture error code into a localized message string, read from resources through
 * the application context that MyApp supplies.
 */
package com.cyvora.bank.my.liveness.idcard_captor;

import android.content.Context;

import com.cyvora.bank.my.manager.MyApp;

public class IdcardErrorMessages {
    // Maps a capture error code to its string resource id
    public static String getErrorMessage(int errorCode) {
        Context ctx = MyApp.getAppContext();
        // Codes 0 through 11 each select their own string resource; any other value, whether
        // negative or above 11, falls through to the default message, so an unknown code still
        // yields text.
        switch (errorCode) {
            case 0:
                return ctx.getString(2131755103);
            case 1:
                return ctx.getString(2131755104);
            case 2:
                return ctx.getString(2131755107);
            case 3:
                return ctx.getString(2131755108);
            case 4:
                return ctx.getString(2131755109);
            case 5:
                return ctx.getString(2131755110);
            case 6:
                return ctx.getString(2131755111);
            case 7:
                return ctx.getString(2131755112);
            case 8:
                return ctx.getString(2131755113);
            case 9:
                return ctx.getString(2131755114);
            case 10:
                return ctx.getString(2131755105);
            case 11:
                return ctx.getString(2131755106);
            default:
                return ctx.getString(2131755115);
        }
    }
}
