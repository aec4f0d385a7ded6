/*
 * Walks the settings screen and the flows it starts: password change, sign-out, account deletion,
 * cache clearing and the version screen. settingsOf registers the phone with "oldpass", logs in,
 * and builds SettingActivity, then runs idle() so its data arrives. Each test passes its own
 * phone, so no two tests act on the same account. Results are checked on both sides, in the server
 * state and in the app's stored token or cache.
 */
package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.AccountLogoutActivity;
import com.zk.balddeliveryclient.activity.AlterPwdActivity;
import com.zk.balddeliveryclient.activity.LoginActivity;
import com.zk.balddeliveryclient.activity.SettingActivity;
import com.zk.balddeliveryclient.activity.version.AppVersionActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SettingTest extends AppTest {

    /** A registered user of its own, logged in, on the settings screen (opened from the mine tab). */
    private SettingActivity settingsOf(String phone) {
        server().state().addUser(phone, "oldpass");
        login(phone, "oldpass");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return setting;
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        SettingActivity setting = settingsOf("13900000201");
        click(setting, R.id.rl_alter_pwd);
        AlterPwdActivity alter = next(setting, AlterPwdActivity.class);
        type(alter, R.id.et_old_pwd, "oldpass");
        type(alter, R.id.et_new_pwd, "newpass");
        type(alter, R.id.et_sure_pwd, "newpass");
        click(alter, R.id.tv_alter);
        // A successful change sends the user back to the login screen. The server must then hold
        // the new password, and logging in with it must work.
        next(alter, LoginActivity.class);
        assertEquals("newpass", server().state().user("13900000201").password);
        login("13900000201", "newpass");
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        SettingActivity setting = settingsOf("13900000202");
        click(setting, R.id.rl_alter_pwd);
        AlterPwdActivity alter = next(setting, AlterPwdActivity.class);
        type(alter, R.id.et_old_pwd, "oldpass");
        type(alter, R.id.et_new_pwd, "newpass");
        // The confirmation differs from the new password by one letter. The check must stop it on
        // the device, so the server keeps "oldpass".
        type(alter, R.id.et_sure_pwd, "newpasx");
        click(alter, R.id.tv_alter);
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());
        assertEquals("oldpass", server().state().user("13900000202").password);
    }

    @Test
    public void signOutEndsTheSession() {
        SettingActivity setting = settingsOf("13900000203");
        // The token is read before sign-out so the server can afterwards be asked whether it still
        // resolves.
        String token = SharedPreferUtils.getInstance().get(setting, "token");
        click(setting, R.id.tv_sign_out);
        next(setting, LoginActivity.class);
        // Sign-out must both clear the stored token to "" and end the server session, so the old
        // token finds no user.
        assertEquals("", SharedPreferUtils.getInstance().get(setting, "token"));
        assertNull(server().state().userByToken(token));
    }

    @Test
    public void deletedAccountIsGoneAndAWrongPasswordKeepsIt() {
        SettingActivity setting = settingsOf("13900000204");
        click(setting, R.id.rl_account_logout);
        AccountLogoutActivity logout = next(setting, AccountLogoutActivity.class);
        type(logout, R.id.et_pwd, "wrongpass");
        ((CheckBox) view(logout, R.id.cb_agree)).setChecked(true);
        click(logout, R.id.tv_logout);
        // A wrong password is rejected with a toast, and the account still exists on the server.
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(server().state().user("13900000204"));

        type(logout, R.id.et_pwd, "oldpass");
        click(logout, R.id.tv_logout);
        next(logout, LoginActivity.class);
        assertNull(server().state().user("13900000204"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        SettingActivity setting = settingsOf("13900000205");
        // createNewFile must return true, so the file is known to be new and the later check of
        // its absence means the clearing removed it.
        File cached = new File(setting.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        click(setting, R.id.rl_clear);
        // Clearing asks for confirmation, and the file is only expected gone after it is
        // confirmed.
        click("确定");
        assertFalse(cached.exists());
    }

    @Test
    public void versionScreenNamesTheNewerVersion() {
        SettingActivity setting = settingsOf("13900000206");
        // The settings row shows the installed version 1.0.0, and the version screen must announce
        // V1.1.0 as newer.
        assertEquals("版本号 1.0.0", ((TextView) view(setting, R.id.tv_version)).getText().toString());
        click(setting, R.id.rl_version);
        AppVersionActivity version = next(setting, AppVersionActivity.class);
        assertTrue(((TextView) view(version, R.id.tv_new_version)).getText().toString().startsWith("发现新版本 V1.1.0"));
    }
}
