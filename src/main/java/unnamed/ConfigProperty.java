/*
 * Exposes one setting of a ConfigManager as a Kotlin bound mutable property reference, chosen by
 * an integer index. The constructor passes the receiver, the owner class, the property name and
 * the getter signature to MutablePropertyReference0Impl. It keeps the index so that get and set
 * can dispatch to the matching getter and setter on that same receiver. The four switches in
 * propertyName, propertySignature, get and set must agree index by index. Index 0 reaches the two
 * naming helpers through their default branch but has an explicit case in get and set, and index
 * 29 is the other way round.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class ConfigProperty extends MutablePropertyReference0Impl {
  /**
   * Expected to be 0 to 29, the range in which all four switches name the same setting; get and
   * set read it on every call.
   */
  public final int index;

  /**
   * The ConfigManager becomes the bound receiver. The name and signature come from static helpers
   * because they run inside the super call, before this.index is assigned.
   */
  public ConfigProperty(int index, ConfigManager b) {
    super(b, ConfigManager.class, propertyName(index), propertySignature(index), 0);
    this.index = index;
  }

  /**
   * Maps an index to the property name; for example, 5 gives keyFeedbackType and 28 gives SJRQXQ.
   * Index 0 and any value outside 1 to 29 fall through to nineKeyQuickPuncList.
   */
  private static String propertyName(int index) {
    switch (index) {
      case 1:
        return "doubleSpace";
      case 2:
        return "spaceConfirmation";
      case 3:
        return "bootButtonName";
      case 4:
        return "clickVibrate";
      case 5:
        return "keyFeedbackType";
      case 6:
        return "clickVibrateIncludeCandidates";
      case 7:
        return "clickSound";
      case 8:
        return "voiceOverLibVersion";
      case 9:
        return "voiceOverReadStyle";
      case 10:
        return "emptySlide";
      case 11:
        return "revealCode";
      case 12:
        return "zFullSpell";
      case 13:
        return "zGoScreen";
      case 14:
        return "zRepeat";
      case 15:
        return "zAlwaysPlaceholder";
      case 16:
        return "s2tType";
      case 17:
        return "shiftMode";
      case 18:
        return "s2T";
      case 19:
        return "skinColor";
      case 20:
        return "s2tShowS";
      case 21:
        return "firstBold";
      case 22:
        return "firstColor";
      case 23:
        return "firstColorValue";
      case 24:
        return "reverseSwipe";
      case 25:
        return "disableSwipeDownToEmoji";
      case 26:
        return "swipeInputBuffer";
      case 27:
        return "maskKey";
      case 28:
        return "SJRQXQ";
      case 29:
        return "autoBlank";
      default:
        return "nineKeyQuickPuncList";
    }
  }
  private static String propertySignature(int index) {
    switch (index) {
      case 1:
        return "getDoubleSpace()Z";
      case 2:
        return "getSpaceConfirmation()Z";
      case 3:
        return "getBootButtonName()Ljava/lang/String;";
      case 4:
        return "getClickVibrate()Z";
      case 5:
        return "getKeyFeedbackType()I";
      case 6:
        return "getClickVibrateIncludeCandidates()Z";
      case 7:
        return "getClickSound()Z";
      case 8:
        return "getVoiceOverLibVersion()I";
      case 9:
        return "getVoiceOverReadStyle()I";
      case 10:
        return "getEmptySlide()Z";
      case 11:
        return "getRevealCode()Z";
      case 12:
        return "getZFullSpell()Z";
      case 13:
        return "getZGoScreen()Z";
      case 14:
        return "getZRepeat()Z";
      case 15:
        return "getZAlwaysPlaceholder()Z";
      case 16:
        return "getS2tType()I";
      case 17:
        return "getShiftMode()I";
      case 18:
        return "getS2T()Z";
      case 19:
        return "getSkinColor()I";
      case 20:
        return "getS2tShowS()Z";
      case 21:
        return "getFirstBold()Z";
      case 22:
        return "getFirstColor()Z";
      case 23:
        return "getFirstColorValue()I";
      case 24:
        return "getReverseSwipe()Z";
      case 25:
        return "getDisableSwipeDownToEmoji()Z";
      case 26:
        return "getSwipeInputBuffer()Z";
      case 27:
        return "getMaskKey()Ljava/lang/String;";
      case 28:
        return "getSJRQXQ()Z";
      case 29:
        return "getAutoBlank()Z";
      // As in propertyName, index 0 lands here, which is why the list getter has no case of its
      // own.
      default:
        return "getNineKeyQuickPuncList()Ljava/util/List;";
    }
  }

  /**
   * Reads the current value by calling the getter that matches index on the stored receiver. The
   * result is returned as Object, so a primitive result arrives boxed; for example, index 19
   * yields the skinColor value.
   */
  @Override public Object get() {
    int index = this.index;
    // This is the ConfigManager given to the constructor, and each case casts it back to that
    // type.
    Object receiver = super.receiver;
    switch (index) {
      // Index 0 has its own case here, unlike in the naming helpers, so the default branch is left
      // to index 29.
      case 0:
        return ((ConfigManager)receiver).getNineKeyQuickPuncList();
      case 1:
        return ((ConfigManager)receiver).getDoubleSpace();
      case 2:
        return ((ConfigManager)receiver).getSpaceConfirmation();
      case 3:
        return ((ConfigManager)receiver).getBootButtonName();
      case 4:
        return ((ConfigManager)receiver).getClickVibrate();
      case 5:
        return ((ConfigManager)receiver).getKeyFeedbackType();
      case 6:
        return ((ConfigManager)receiver).getClickVibrateIncludeCandidates();
      case 7:
        return ((ConfigManager)receiver).getClickSound();
      case 8:
        return ((ConfigManager)receiver).getVoiceOverLibVersion();
      case 9:
        return ((ConfigManager)receiver).getVoiceOverReadStyle();
      case 10:
        return ((ConfigManager)receiver).getEmptySlide();
      case 11:
        return ((ConfigManager)receiver).getRevealCode();
      case 12:
        return ((ConfigManager)receiver).getZFullSpell();
      case 13:
        return ((ConfigManager)receiver).getZGoScreen();
      case 14:
        return ((ConfigManager)receiver).getZRepeat();
      case 15:
        return ((ConfigManager)receiver).getZAlwaysPlaceholder();
      case 16:
        return ((ConfigManager)receiver).getS2tType();
      case 17:
        return ((ConfigManager)receiver).getShiftMode();
      case 18:
        return ((ConfigManager)receiver).getS2T();
      case 19:
        return ((ConfigManager)receiver).getSkinColor();
      case 20:
        return ((ConfigManager)receiver).getS2tShowS();
      case 21:
        return ((ConfigManager)receiver).getFirstBold();
      case 22:
        return ((ConfigManager)receiver).getFirstColor();
      case 23:
        return ((ConfigManager)receiver).getFirstColorValue();
      case 24:
        return ((ConfigManager)receiver).getReverseSwipe();
      case 25:
        return ((ConfigManager)receiver).getDisableSwipeDownToEmoji();
      case 26:
        return ((ConfigManager)receiver).getSwipeInputBuffer();
      case 27:
        return ((ConfigManager)receiver).getMaskKey();
      case 28:
        return ((ConfigManager)receiver).getSJRQXQ();
      // Reached for index 29, the autoBlank setting.
      default:
        return ((ConfigManager)receiver).getAutoBlank();
    }
  }

  /**
   * Writes value through the setter that matches index. Value is first cast to that setter's type,
   * so an object of the wrong class fails with ClassCastException before the setter runs.
   */
  @Override
  public void set(Object value) {
    switch (index) {
      // Index 0 takes a raw List cast, which does not check the element types.
      case 0:
        ((ConfigManager)super.receiver).setNineKeyQuickPuncList((List) value);
        return;
      case 1:
        ((ConfigManager)super.receiver).setDoubleSpace((Boolean) value);
        return;
      case 2:
        ((ConfigManager)super.receiver).setSpaceConfirmation((Boolean) value);
        return;
      case 3:
        ((ConfigManager)super.receiver).setBootButtonName((String) value);
        return;
      case 4:
        ((ConfigManager)super.receiver).setClickVibrate((Boolean) value);
        return;
      // Int settings accept any Number and narrow it with intValue, so Long 3L stores 3 and Double
      // 2.9 stores 2.
      case 5:
        ((ConfigManager)super.receiver).setKeyFeedbackType(((Number) value).intValue());
        return;
      case 6:
        ((ConfigManager)super.receiver).setClickVibrateIncludeCandidates((Boolean) value);
        return;
      case 7:
        ((ConfigManager)super.receiver).setClickSound((Boolean) value);
        return;
      case 8:
        ((ConfigManager)super.receiver).setVoiceOverLibVersion(((Number) value).intValue());
        return;
      case 9:
        ((ConfigManager)super.receiver).setVoiceOverReadStyle(((Number) value).intValue());
        return;
      case 10:
        ((ConfigManager)super.receiver).setEmptySlide((Boolean) value);
        return;
      case 11:
        ((ConfigManager)super.receiver).setRevealCode((Boolean) value);
        return;
      case 12:
        ((ConfigManager)super.receiver).setZFullSpell((Boolean) value);
        return;
      case 13:
        ((ConfigManager)super.receiver).setZGoScreen((Boolean) value);
        return;
      case 14:
        ((ConfigManager)super.receiver).setZRepeat((Boolean) value);
        return;
      case 15:
        ((ConfigManager)super.receiver).setZAlwaysPlaceholder((Boolean) value);
        return;
      case 16:
        ((ConfigManager)super.receiver).setS2tType(((Number) value).intValue());
        return;
      case 17:
        ((ConfigManager)super.receiver).setShiftMode(((Number) value).intValue());
        return;
      case 18:
        ((ConfigManager)super.receiver).setS2T((Boolean) value);
        return;
      case 19:
        ((ConfigManager)super.receiver).setSkinColor(((Number) value).intValue());
        return;
      case 20:
        ((ConfigManager)super.receiver).setS2tShowS((Boolean) value);
        return;
      case 21:
        ((ConfigManager)super.receiver).setFirstBold((Boolean) value);
        return;
      case 22:
        ((ConfigManager)super.receiver).setFirstColor((Boolean) value);
        return;
      case 23:
        ((ConfigManager)super.receiver).setFirstColorValue(((Number) value).intValue());
        return;
      case 24:
        ((ConfigManager)super.receiver).setReverseSwipe((Boolean) value);
        return;
      case 25:
        ((ConfigManager)super.receiver).setDisableSwipeDownToEmoji((Boolean) value);
        return;
      case 26:
        ((ConfigManager)super.receiver).setSwipeInputBuffer((Boolean) value);
        return;
      case 27:
        ((ConfigManager)super.receiver).setMaskKey((String) value);
        return;
      case 28:
        ((ConfigManager)super.receiver).setSJRQXQ((Boolean) value);
        return;
      // Index 29, autoBlank, matching the default branch in get.
      default:
        ((ConfigManager)super.receiver).setAutoBlank((Boolean) value);
        return;
    }
  }
}
