package unnamed;

import android.view.WindowInsets;

/**
 * Turns a mask of inset types (1 status bars, 2 navigation bars, 4 caption bar, 8 ime, 16 system
 * gestures, 32 mandatory system gestures, 64 tappable element, 128 display cutout, 512 system
 * overlays) into the platform's mask.
 */
public final class InsetsTypeConverter {
    private InsetsTypeConverter() {}

    public static int toPlatformType(int types) {
        int result = 0;
        // Bit 256 has no case and falls to default, and the loop stops at 512, so both are
        // dropped. For example, 3 gives statusBars() | navigationBars().
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((types & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                case 128: result |= WindowInsets.Type.displayCutout(); break;
                case 512:
                    // systemOverlays exists only from API 34; on older levels bit 512 adds
                    // nothing.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        result |= WindowInsets.Type.systemOverlays();
                    }
                    break;
                default: break;
            }
        }
        return result;
    }
}
