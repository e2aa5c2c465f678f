/*
 * Static wrappers over Android platform APIs: notification settings, locale lists, decimal
 * symbols, popup height, keyboard shortcuts, notification action and input options, and text
 * locales. Most are one-line forwards, except handleDrop, which inserts dragged content into a
 * text view.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.LocaleList;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.Locale;

public abstract class PlatformCompat {

    public static boolean notificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }

    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }

    public static LocaleList localeListFromTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    public static DecimalFormatSymbols decimalSymbolsFor(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList localesOf(Configuration config) {
        return config.getLocales();
    }

    public static int maxAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }

    public static LocaleList localeListFromLanguageTagString(String languageTagsString) {
        return LocaleList.forLanguageTags(languageTagsString);
    }

    public static void handleDrop(DragEvent event, TextView receiver, Activity activity) {
        // Drag-and-drop permissions for this event are requested from the activity before the clip
        // data is read.
        activity.requestDragAndDropPermissions(event);
        // The drop coordinates become a text offset, and the selection is collapsed there so the
        // received content lands at the drop point.
        int offset = receiver.getOffsetForPosition(event.getX(), event.getY());
        // The batch edit groups the selection change and the insertion, and the finally block ends
        // it even if receiving content throws.
        receiver.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) ((TextView) receiver).getText(), offset);
            ClipData clip = event.getClipData();
            int flags = 3;

            ContentBuilder builder;
            // From API 31 the platform-backed builder is used; older versions fill a
            // LegacyContentBuilder's clip and source fields directly. Both paths get the same clip
            // and flags.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new PlatformContentBuilder(clip, flags);
            } else {
                LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clip;
                legacyBuilder.source = flags;
            }
            ViewCompat.performReceiveContent(receiver, builder.build());
        } finally {
            receiver.endBatchEdit();
        }
    }

    public static void provideKeyboardShortcuts(Window.Callback callback, List shortcuts, Menu menu, int deviceId) {
        callback.onProvideKeyboardShortcuts(shortcuts, menu, deviceId);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void setTextLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }
}
