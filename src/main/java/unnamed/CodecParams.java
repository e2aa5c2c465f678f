/*
 * Builds fixed parameter sets once, when the class loads, and publishes three of them as
 * shortParams, longParams and sessionParams. Each set fills a fresh builder and calls build inside
 * its own try. Any exception is rethrown as ParamsBuildException, which escapes the static
 * initializer and leaves the class unusable.
 */
package unnamed;

public abstract class CodecParams {

  /**
   * Tag key size 32, tag size 16, STANDARD prefix and STANDARD protection position.
   */
  public static final CipherParams shortParams;
  /**
   * Tag key size 64, tag size 64, STANDARD prefix and EXTENDED protection position.
   */
  public static final CipherParams longParams;
  /**
   * Key size 32, tag size 16 and KEY_STANDARD prefix, set through KeyParamsBuilder setters rather
   * than fields.
   */
  public static final KeyParams sessionParams;

  // Settings that are not kept are still built, so a bad one fails class loading.
  static {
    // The result is held in a local and copied to the final field only after build has returned.
    CipherParams shortResult;
    try {
      CipherParamsBuilder builder = CipherParams.builder();
      builder.tagKeySize = 32;
      builder.tagSize = 16;
      builder.prefixType = OutputPrefixType.STANDARD;
      builder.protectionPosition = ProtectionPosition.STANDARD;
      shortResult = builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    shortParams = shortResult;
    try {
      CipherParamsBuilder builder = CipherParams.builder();
      builder.tagKeySize = 32;
      builder.tagSize = 16;
      builder.prefixType = OutputPrefixType.ALTERNATE;
      builder.protectionPosition = ProtectionPosition.STANDARD;
      builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    try {
      CipherParamsBuilder builder = CipherParams.builder();
      builder.tagKeySize = 32;
      builder.tagSize = 32;
      builder.prefixType = OutputPrefixType.STANDARD;
      builder.protectionPosition = ProtectionPosition.STANDARD;
      builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    // Differs from longParams only in tag size, 32 instead of 64.
    try {
      CipherParamsBuilder builder = CipherParams.builder();
      builder.tagKeySize = 64;
      builder.tagSize = 32;
      builder.prefixType = OutputPrefixType.STANDARD;
      builder.protectionPosition = ProtectionPosition.EXTENDED;
      builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    CipherParams longResult;
    try {
      CipherParamsBuilder builder = CipherParams.builder();
      builder.tagKeySize = 64;
      builder.tagSize = 64;
      builder.prefixType = OutputPrefixType.STANDARD;
      builder.protectionPosition = ProtectionPosition.EXTENDED;
      longResult = builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    longParams = longResult;
    KeyParams sessionResult;
    try {
      KeyParamsBuilder builder = KeyParams.builder();
      builder.setKeySize(32);
      builder.setTagSize(16);
      builder.prefixType = OutputPrefixType.KEY_STANDARD;
      sessionResult = builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
    sessionParams = sessionResult;
    try {
      KeyParamsBuilder builder = KeyParams.builder();
      builder.setKeySize(32);
      builder.setTagSize(16);
      builder.prefixType = OutputPrefixType.KEY_ALTERNATE;
      builder.build();
    } catch (Exception e) {
      throw new ParamsBuildException(e);
    }
  }
}
