package unnamed;

/** Data an applied plan effect carries; implemented by ImportTableAction. */
public interface EffectData {
}
