/*
 * Kotlin mutable property reference bound to one ConfigManager, where an integer index picks which
 * property get and set reach. get boxes the matching getter's result and set unboxes its argument
 * before calling the matching setter, so many settings can be read and written through one
 * reference type. The index-based constructor derives the property name and JVM getter descriptor
 * from the index; the other constructor takes name, signature, owner class and flags from the
 * caller. get and set handle indices 0 to 28 and send any other index to the disableDatabase
 * property, while the name and signature tables cover 0 to 20 and fall back to gn2ng.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

public final class ConfigPropertyAccessor2 extends MutablePropertyReference0Impl {

	// Selects which ConfigManager property this reference reads and writes.
	public final int index;

	/**
	 * Maps an index to the property name handed to the Kotlin reference; any index outside 0 to 20
	 * yields gn2ng, the same as index 0.
	 */
	private static String accessorName(int index) {
		switch (index) {
		case 0:
			return "gn2ng";
		case 1:
			return "thinking";
		case 2:
			return "autoCap";
		case 3:
			return "persistedEnMode";
		case 4:
			return "pasteBoardHistory";
		case 5:
			return "pasteBoardProtection";
		case 6:
			return "quickPaste";
		case 7:
			return "lockUpperCase";
		case 8:
			return "usePopView";
		case 9:
			return "spaceButtonText";
		case 10:
			return "spaceButtonTextEn";
		case 11:
			return "mg2ng";
		case 12:
			return "spaceAnimation";
		case 13:
			return "autoHalfPuncAfterNumber";
		case 14:
			return "moveCursorWhenInput";
		case 15:
			return "moveCursorOnlySpace";
		case 16:
			return "cursorMoveSpeed";
		case 17:
			return "oneHandWidth";
		case 18:
			return "lockPunc";
		case 19:
			return "lockEmoji";
		case 20:
			return "uen2un";
		default:
			return "gn2ng";
		}
	}

	private static String accessorSignature(int index) {
		switch (index) {
		case 0:
			return "getGn2ng()Z";
		case 1:
			return "getThinking()Z";
		case 2:
			return "getAutoCap()Z";
		case 3:
			return "getPersistedEnMode()Z";
		case 4:
			return "getPasteBoardHistory()Z";
		case 5:
			return "getPasteBoardProtection()Z";
		case 6:
			return "getQuickPaste()Z";
		case 7:
			return "getLockUpperCase()Z";
		case 8:
			return "getUsePopView()Z";
		case 9:
			return "getSpaceButtonText()Ljava/lang/String;";
		case 10:
			return "getSpaceButtonTextEn()Ljava/lang/String;";
		case 11:
			return "getMg2ng()Z";
		case 12:
			return "getSpaceAnimation()Z";
		case 13:
			return "getAutoHalfPuncAfterNumber()Z";
		case 14:
			return "getMoveCursorWhenInput()Z";
		case 15:
			return "getMoveCursorOnlySpace()Z";
		case 16:
			return "getCursorMoveSpeed()I";
		case 17:
			return "getOneHandWidth()F";
		case 18:
			return "getLockPunc()Z";
		case 19:
			return "getLockEmoji()Z";
		case 20:
			return "getUen2un()Z";
		default:
			return "getGn2ng()Z";
		}
	}

	/**
	 * Passes the manager as the bound receiver and 0 as flags, so every get and set acts on this
	 * one ConfigManager instance.
	 */
	public ConfigPropertyAccessor2(int index, ConfigManager manager) {
		super(manager, ConfigManager.class, accessorName(index), accessorSignature(index), 0);
		this.index = index;
	}

	/**
	 * Reads through the receiver field set by the superclass constructor; primitive results are
	 * autoboxed, e.g. index 17 returns a Float from getOneHandWidth. Indices 21 to 24 read the
	 * same getters as 16, 0, 11 and 20.
	 */
	@Override
	public final Object get() {
		switch (this.index) {
		case 0:
			return ((ConfigManager) this.receiver).getGn2ng();
		case 1:
			return ((ConfigManager) this.receiver).getThinking();
		case 2:
			return ((ConfigManager) this.receiver).getAutoCap();
		case 3:
			return ((ConfigManager) this.receiver).getPersistedEnMode();
		case 4:
			return ((ConfigManager) this.receiver).getPasteBoardHistory();
		case 5:
			return ((ConfigManager) this.receiver).getPasteBoardProtection();
		case 6:
			return ((ConfigManager) this.receiver).getQuickPaste();
		case 7:
			return ((ConfigManager) this.receiver).getLockUpperCase();
		case 8:
			return ((ConfigManager) this.receiver).getUsePopView();
		case 9:
			return ((ConfigManager) this.receiver).getSpaceButtonText();
		case 10:
			return ((ConfigManager) this.receiver).getSpaceButtonTextEn();
		case 11:
			return ((ConfigManager) this.receiver).getMg2ng();
		case 12:
			return ((ConfigManager) this.receiver).getSpaceAnimation();
		case 13:
			return ((ConfigManager) this.receiver).getAutoHalfPuncAfterNumber();
		case 14:
			return ((ConfigManager) this.receiver).getMoveCursorWhenInput();
		case 15:
			return ((ConfigManager) this.receiver).getMoveCursorOnlySpace();
		case 16:
			return ((ConfigManager) this.receiver).getCursorMoveSpeed();
		case 17:
			return ((ConfigManager) this.receiver).getOneHandWidth();
		case 18:
			return ((ConfigManager) this.receiver).getLockPunc();
		case 19:
			return ((ConfigManager) this.receiver).getLockEmoji();
		case 20:
			return ((ConfigManager) this.receiver).getUen2un();
		case 21:
			return ((ConfigManager) this.receiver).getCursorMoveSpeed();
		case 22:
			return ((ConfigManager) this.receiver).getGn2ng();
		case 23:
			return ((ConfigManager) this.receiver).getMg2ng();
		case 24:
			return ((ConfigManager) this.receiver).getUen2un();
		case 25:
			return ((ConfigManager) this.receiver).getIou2iu();
		case 26:
			return ((ConfigManager) this.receiver).getUei2ui();
		case 27:
			return ((ConfigManager) this.receiver).getQuanPin();
		case 28:
			return ((ConfigManager) this.receiver).getCodeTableVersion();
		default:
			return ((ConfigManager) this.receiver).getDisableDatabase();
		}
	}

	/**
	 * Casts the argument to the setter's type: boolean properties need a Boolean, so null throws
	 * NullPointerException on unboxing and any other type throws ClassCastException, while numeric
	 * properties accept any Number.
	 */
	@Override
	public final void set(Object v) {
		switch (this.index) {
		case 0:
			((ConfigManager) this.receiver).setGn2ng((Boolean) v);
			return;
		case 1:
			((ConfigManager) this.receiver).setThinking((Boolean) v);
			return;
		case 2:
			((ConfigManager) this.receiver).setAutoCap((Boolean) v);
			return;
		case 3:
			((ConfigManager) this.receiver).setPersistedEnMode((Boolean) v);
			return;
		case 4:
			((ConfigManager) this.receiver).setPasteBoardHistory((Boolean) v);
			return;
		case 5:
			((ConfigManager) this.receiver).setPasteBoardProtection((Boolean) v);
			return;
		case 6:
			((ConfigManager) this.receiver).setQuickPaste((Boolean) v);
			return;
		case 7:
			((ConfigManager) this.receiver).setLockUpperCase((Boolean) v);
			return;
		case 8:
			((ConfigManager) this.receiver).setUsePopView((Boolean) v);
			return;
		case 9:
			((ConfigManager) this.receiver).setSpaceButtonText((String) v);
			return;
		case 10:
			((ConfigManager) this.receiver).setSpaceButtonTextEn((String) v);
			return;
		case 11:
			((ConfigManager) this.receiver).setMg2ng((Boolean) v);
			return;
		case 12:
			((ConfigManager) this.receiver).setSpaceAnimation((Boolean) v);
			return;
		case 13:
			((ConfigManager) this.receiver).setAutoHalfPuncAfterNumber((Boolean) v);
			return;
		case 14:
			((ConfigManager) this.receiver).setMoveCursorWhenInput((Boolean) v);
			return;
		case 15:
			((ConfigManager) this.receiver).setMoveCursorOnlySpace((Boolean) v);
			return;
		case 16:
			((ConfigManager) this.receiver).setCursorMoveSpeed(((Number) v).intValue());
			return;
		case 17:
			((ConfigManager) this.receiver).setOneHandWidth(((Number) v).floatValue());
			return;
		case 18:
			((ConfigManager) this.receiver).setLockPunc((Boolean) v);
			return;
		case 19:
			((ConfigManager) this.receiver).setLockEmoji((Boolean) v);
			return;
		case 20:
			((ConfigManager) this.receiver).setUen2un((Boolean) v);
			return;
		case 21:
			((ConfigManager) this.receiver).setCursorMoveSpeed(((Number) v).intValue());
			return;
		case 22:
			((ConfigManager) this.receiver).setGn2ng((Boolean) v);
			return;
		case 23:
			((ConfigManager) this.receiver).setMg2ng((Boolean) v);
			return;
		case 24:
			((ConfigManager) this.receiver).setUen2un((Boolean) v);
			return;
		case 25:
			((ConfigManager) this.receiver).setIou2iu((Boolean) v);
			return;
		case 26:
			((ConfigManager) this.receiver).setUei2ui((Boolean) v);
			return;
		case 27:
			((ConfigManager) this.receiver).setQuanPin((Boolean) v);
			return;
		case 28:
			((ConfigManager) this.receiver).setCodeTableVersion(((Number) v).intValue());
			return;
		default:
			((ConfigManager) this.receiver).setDisableDatabase((Boolean) v);
			return;
		}
	}

	/**
	 * Takes the reference's name, signature, owner and flags directly instead of deriving them
	 * from the index, so the reported metadata can differ from what the index tables give.
	 */
	public ConfigPropertyAccessor2(int flags, int index, Class owner, Object receiver, String name, String signature) {
		super(receiver, owner, name, signature, flags);
		this.index = index;
	}
}
