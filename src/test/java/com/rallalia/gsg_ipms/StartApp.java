/*
 * Runs as a JUnit test so that Robolectric can host the app, printing each screen's visible texts
 * and saving the screen as a PNG. The login either stops at the login screen or continues to
 * MainActivity through TestSupport, which also waits for the app's requests to finish.
 */
package com.rallalia.gsg_ipms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README.md): the stand-in server and Robolectric as the host, the
 * launcher activity started as a device would, and what each screen shows printed (and drawn to
 * target/screens/*.png). With -Duser and -Dpassword it also logs in and shows the home screen
 * and the drawer. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        String user = System.getProperty("user", "");
        LoginNewActivity login = TestSupport.enterLogin(user, System.getProperty("password", ""));
        // An empty user, or a login that started no activity, leaves the login screen as the
        // result. peek leaves the intent in place so openMain can still take it.
        if (user.isEmpty() || shadowOf(login).peekNextStartedActivity() == null) {
            show("login", login);
            return;
        }
        MainActivity main = TestSupport.openMain(login);
        show("home", main);
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        System.out.println("Drawer menus:");
        // Groups and children are read from the adapter rather than from views, so collapsed
        // groups are listed too.
        for (int g = 0; g < drawer.getExpandableListAdapter().getGroupCount(); g++) {
            System.out.println("  " + ((com.rallalia.gsg_ipms.model.MenuModel) drawer.getExpandableListAdapter().getGroup(g)).getDisplayname());
            for (int c = 0; c < drawer.getExpandableListAdapter().getChildrenCount(g); c++)
                System.out.println("    - " + ((com.rallalia.gsg_ipms.model.MenuModel) drawer.getExpandableListAdapter().getChild(g, c)).getDisplayname());
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        print(root, "  ");
        String toast = TestSupport.toastOverlay((androidx.fragment.app.FragmentActivity) activity);
        if (toast != null)
            System.out.println("  [message] " + toast);
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        // The decor view must already be laid out. With the configured qualifiers, 360 by 640 dp
        // at xhdpi's density of 2, the screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  (drawn to " + out.getPath() + ")");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped along with their children, so only what the user
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty field prints its hint in parentheses, and edit fields print in brackets, so
            // entered text stands apart from labels.
            if (shown.isEmpty() && text.getHint() != null)
                shown = "(" + text.getHint() + ")";
            if (!shown.isEmpty())
                System.out.println(indent + (view instanceof EditText ? "[" + shown + "]" : shown));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
