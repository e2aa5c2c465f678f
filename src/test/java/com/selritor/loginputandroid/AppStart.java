package com.selritor.loginputandroid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.selritor.loginputandroid.ime.IMEService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
        // setup runs create, start, resume and makes the activity visible, as a launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shot(main.getWindow().getDecorView(), "main");

        IMEService ime = startKeyboard(focusedField());
        // Runs the main-thread work the keyboard posted so the view is drawn complete.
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
        // Gives the activity's window focus; without it the field would not count as the focused
        // input target.
        controller.windowFocusChanged(true);
        return field;
    }

    /** The system's part: creates IMEService, starts its input on the field and shows its window on the screen. */
    public static IMEService startKeyboard(EditText field) {
        ServiceController<IMEService> service = Robolectric.buildService(IMEService.class);
        // As for any window provider service, the system hands the input method a base context on the display.
        Context app = RuntimeEnvironment.getApplication().getBaseContext();
        // A display context, because the service needs a context on a display before create.
        ReflectionHelpers.setField(ContextWrapper.class, service.get(), "mBase",
                app.createDisplayContext(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)));
        IMEService ime = service.create().get();
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        // attachToken's last step, the window's token (Robolectric has no window manager service to attach a
        // window context to); then the window is shown, which starts the input view.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        // Shows the window, which creates and starts the input view.
        ime.showWindow(true);
        // The system goes on once the service's input worker has taken the start (its reads of the field run here).
        Future<?> started = ime.candidateState.actionDispatcher.executor.submit(() -> { });
        do {
            // Idles the main looper while waiting, because the worker's reads of the field need
            // the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // Parks 5 ms (5_000_000 ns) between idles instead of spinning.
            LockSupport.parkNanos(5_000_000);
        } while (!started.isDone());
        // Drains whatever the worker posted just before it finished.
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }

    static void shot(View view, String name) throws Exception {
        // Zero width means the view was never laid out; it is measured 1080 wide with unbounded
        // height.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The directory may already exist, so the result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless and ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
