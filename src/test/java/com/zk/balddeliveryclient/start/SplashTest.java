/*
 * Checks where the splash screen sends the user: with nothing stored it starts LoginActivity at
 * once, and after login() it starts MainActivity.
 */
package com.zk.balddeliveryclient.start;

import com.zk.balddeliveryclient.activity.LoginActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.SplashActivity;
import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {

    @Test
    public void withoutTokenTheStartOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        next(splash, LoginActivity.class);
    }

    @Test
    public void storedTokenOpensTheMainScreen() {
        login();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The move to the main screen waits on the clock, so it is advanced 1500 ms past idle().
        later(1500);
        next(splash, MainActivity.class);
    }
}
