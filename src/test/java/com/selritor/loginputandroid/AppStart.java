package com.selritor.loginputandroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.selritor.loginputandroid.ime.IMEService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.locks.LockSupport;

import static org.robolectric.Shadows.shadowOf;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric, the host, doing only the system's part. It launches MainActivity
 * as the launcher would, then creates IMEService and starts it on a focused text field of another
 * activity as the system would, and writes a PNG of each screen under target/screens. Run it with
 * {@code mvn test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shot(main.getWindow().getDecorView(), "main");

        IMEService ime = startKeyboard(focusedField());
        shadowOf(Looper.getMainLooper()).idle();
        shot(ime.keyboardController.rootView, "keyboard");
    }

    /** A focused text field in an activity of another app, whose window has the input focus. */
    public static EditText focusedField() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity other = controller.get();
        EditText field = new EditText(other);
        other.setContentView(field);
        field.requestFocus();
        controller.windowFocusChanged(true);
        return field;
    }

    /** The system's part: creates IMEService, starts its input on the field and puts its window on the screen. */
    public static IMEService startKeyboard(EditText field) {
        IMEService ime = Robolectric.buildService(IMEService.class).create().get();
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        // The input method's window on the screen, so the keys have places there (the touch listener reads them).
        ime.getSystemService(WindowManager.class).addView(ime.getWindow().getWindow().getDecorView(),
                ime.getWindow().getWindow().getAttributes());
        // The system goes on once the service's input worker has taken the start (its reads of the field run here).
        Future<?> started = ime.candidateState.actionDispatcher.executor.submit(() -> { });
        do {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        } while (!started.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }

    static void shot(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
