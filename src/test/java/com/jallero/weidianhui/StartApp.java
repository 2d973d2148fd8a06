package com.jallero.weidianhui;

import android.widget.RadioButton;

import com.jallero.weidianhui.product.activity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: runs the app from Welcome against the stand-in server, logs in as the
 * seeded store user and opens each tab of the home screen, printing what each screen shows.
 */
public class StartApp extends JobTest {

    @Test
    public void start() {
        HomeActivity home = loginStore();
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
        for (int tab : tabs) {
            ((RadioButton) home.findViewById(tab)).performClick();
            settle();
            String shown = text(home.findViewById(R.id.content));
            System.out.println("==== " + ((RadioButton) home.findViewById(tab)).getText() + "\n" + shown);
            assertTrue(shown.length() > 0);
        }
    }
}
