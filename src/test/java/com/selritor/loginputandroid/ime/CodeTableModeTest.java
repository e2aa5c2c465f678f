/*
 * Writes a two-row, tab-separated code table to files/CodeTable/mine.txt, loads it with
 * PlanFileWriter and commits an input mode naming that table through PlanSwitcher, with four-code
 * mode set to 2. It also inserts a custom.db row for the code aaad. It then types aaad, waits for
 * the table's 式 and taps the custom.db word 我的, which must reach the field.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import unnamed.CandidateSource;
import unnamed.CodeTableEntry;
import unnamed.CodetableDbHelper;
import unnamed.ConfigHolder;
import unnamed.InputModeState;
import unnamed.PlanFileWriter;
import unnamed.PlanSwitcher;

/** In four-code mode the codes type the words of the picked code table and of the user's own table. */
@RunWith(RobolectricTestRunner.class)
public class CodeTableModeTest {

    @Test
    public void fourCodeTypesTableWords() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "CodeTable");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "mine.txt"))) {
            out.write("工\taaaa\n式\taaad\n".getBytes(StandardCharsets.UTF_8));
        }
        // The last callback stores the load's result. The loop idles the main looper every 20 ms,
        // up to 500 times (about 10 s), until a value arrives, and that value must be true.
        AtomicReference<Object> done = new AtomicReference<>();
        PlanFileWriter.load(app, "mine.txt", false, (a, b) -> Unit.INSTANCE, value -> { done.set(value); return Unit.INSTANCE; });
        for (int i = 0; i < 500 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, done.get());
        ConfigManager config = ConfigHolder.get();
        // The new InputModeState keeps the current assist plan version and the input and assist
        // plan names from the config, and names the table mine, the file name without .txt.
        new PlanSwitcher(config).commit(new InputModeState(false, 0, false, config.getAssistCodePlanVersion(),
                config.getInputPlanName(), config.getAssistPlanName(), "mine"));
        ConfigHolder.get().setFourCode(2);
        // A row of the user's own table, custom.db, as its editor writes it.
        new CodetableDbHelper(app, "custom.db", null, 1).insertEntry(
                new CodeTableEntry("aaad", "我的", 0, false, EnumSet.of(CandidateSource.CUSTOM)));

        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);
        CandidateBar.type(ime, "aaad");
        CandidateBar.await(ime, "式");
        CandidateBar.tap(ime, "我的");
        assertEquals("我的", field.getText().toString());
    }
}
