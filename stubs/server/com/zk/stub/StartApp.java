// The start launcher (not a test; run with mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
// has Robolectric launch the manifest's launcher activity against the API stand-in, follows the
// activities it starts, prints the screen now shown and its texts, and writes target/start.png.
package com.zk.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        intent.setClassName(app, found.get(0).activityInfo.name);

        ActivityController<? extends Activity> shown = null;
        for (int hop = 0; hop < 6 && intent != null; hop++) {
            if (shown != null && shown.get().isFinishing()) shown.pause().stop().destroy();
            System.out.println("[start] launching " + intent.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            idle();
            later(1500); // delayed jumps, such as a splash screen's
            intent = null;
            for (Intent next; (next = shadowOf(shown.get()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) intent = next;
            }
        }
        Activity a = shown.get();
        idle();

        System.out.println("[start] server " + server().baseUrl());
        System.out.println("[start] activity now shown: " + a.getClass().getName());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() != View.VISIBLE) continue;
            System.out.println("[start] window " + root.getClass().getSimpleName() + ":");
            printTexts(root);
        }
        Map<String, String> codes = server().state().smsCodes();
        if (!codes.isEmpty()) System.out.println("[start] pending sms codes (phone=code): " + codes);

        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target", "start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot " + out.getAbsolutePath());
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            System.out.println("  [input] " + e.getText() + (e.getText().length() == 0 ? "(hint: " + e.getHint() + ")" : ""));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
