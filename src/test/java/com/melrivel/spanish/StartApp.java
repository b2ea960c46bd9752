/*
 * Prints the launcher window's text, then that of the latest dialog, which on a first start is the
 * agreement dialog.
 */
package com.melrivel.spanish;

import static org.robolectric.shadows.ShadowView.innerText;

import com.melrivel.spanish.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Not a test: starts the launcher screen under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println(innerText(Robolectric.setupActivity(StartActivity.class).getWindow().getDecorView()));
        // If no dialog was shown, getLatestDialog gives null and this line throws.
        System.out.println(innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
