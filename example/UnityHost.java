/*
 * Plays Unity's side of the bridge inside a Robolectric test. It builds UnityPlayerActivity, then
 * reads a file of calls named by the calls system property and invokes each line as a static
 * method of a com.landerio class. After each call it drains the main looper and prints the call
 * with its result. It also reports any alert dialog left showing and any activity the call
 * started.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does Unity's part: starts UnityPlayerActivity, makes each call of a file of calls (-Dcalls, one
 * "Class.Method value|value|..." a line) on com.landerio's static methods and prints its result.
 * The UnityPlayer stand-in prints each message that Unity receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.split(" ", 2);
            // The -1 limit keeps trailing empty values: "X.Y 1|a|" gives three arguments, the last
            // one empty.
            String[] values = call.length > 1 ? call[1].split("\\|", -1) : new String[0];
            String[] classAndName = call[0].split("\\.");
            Method method = null;
            for (Method m : Class.forName("com.landerio." + classAndName[0]).getMethods()) {
                // A method is matched by name and argument count only; among overloads with the
                // same count, the last one getMethods returns wins.
                if (m.getName().equals(classAndName[1]) && m.getParameterCount() == values.length) {
                    method = m;
                }
            }
            Object[] args = new Object[values.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                args[i] = type == int.class ? Integer.valueOf(values[i]) : type == long.class ? Long.valueOf(values[i])
                        : type == boolean.class || type == Boolean.class ? Boolean.valueOf(values[i]) : values[i];
            }
            Object result = method.invoke(null, args);
            // Runs work the call posted to the main looper, so any Unity messages it sends print
            // before the result line.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(call[0] + "(" + String.join(", ", values) + ") -> " + result);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog shown: " + shadowOf(dialog).getTitle());
                // Dismissed so the same dialog is not reported again after the next call.
                dialog.dismiss();
            }
            // getNextStartedActivity consumes the recorded intent, so each start prints once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  activity started: " + started.toUri(0));
            }
        }
    }
}
