/*
 * Drives the login flow end to end against the API server that server() returns. A new phone
 * number registers with the SMS code the server recorded, then logs in and reaches the main
 * screen. The seeded user with a wrong password sees the server's message as a toast. An empty
 * phone leaves the login button disabled. Each test builds a fresh LoginActivity and calls idle()
 * so its start-up requests finish, and next() follows only the activity the previous screen
 * started.
 */
package com.zk.balddeliveryclient.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.LoginActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.RegisterActivity;
import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void newUserRegistersLogsInAndReachesTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000123");
        type(register, R.id.et_pwd, "secret1");
        click(register, R.id.tv_send_code);
        // The code is read from what the server recorded for this number, so the send-code click
        // above must come first.
        type(register, R.id.et_code, server().state().lastSmsCode("13900000123"));
        ((CheckBox) view(register, R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_register);
        // Success shows only as the register screen finishing; the login screen below is the same
        // instance, still open under it.
        assertTrue(register.isFinishing());

        type(login, R.id.et_phone, "13900000123");
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.cbPrivilege);
        click(login, R.id.login);
        MainActivity main = next(login, MainActivity.class);
        // A fresh login lands on the home tab.
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(login, R.id.et_phone, SEED_PHONE);
        type(login, R.id.et_pwd, "wrong-password");
        click(login, R.id.cbPrivilege);
        click(login, R.id.login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The login screen stays open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneKeepsLoginDisabled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(login, R.id.et_pwd, "123456");
        TextView button = view(login, R.id.login);
        // Only a password was typed, so the empty phone alone keeps the button disabled.
        assertFalse(button.isEnabled());
    }
}
